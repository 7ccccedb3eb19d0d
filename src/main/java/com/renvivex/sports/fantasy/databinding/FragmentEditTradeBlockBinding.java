/*
 * Wraps the inflated fragment_edit_trade_block layout, rooted in a CoordinatorLayout, in typed
 * references to five children: a form guard frame, a circular progress indicator, a plain
 * RecyclerView, a submit area frame and a submit button. The inflate overloads build the tree and
 * pass it to bind. bind resolves the five children in a fixed order and throws on the first one
 * missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentEditTradeBlockBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout formGuard;

  /**
   * This is a CircularProgressIndicator, while the other bindings in this package use a
   * LinearProgressIndicator under the same progress_bar id.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * This is a plain androidx RecyclerView rather than ListRecyclerView, so the view with this id
   * must be a RecyclerView or a class that extends it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout submitArea;

  @NonNull
  public final Button submitButton;

  private FragmentEditTradeBlockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout formGuard, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout submitArea,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.formGuard = formGuard;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.submitArea = submitArea;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTradeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTradeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_trade_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTradeBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the message names
    // the first missing view in this order.
    missingId: {
      id = R.id.form_guard;
      FrameLayout formGuard = ViewBindings.findChildViewById(rootView, id);
      if (formGuard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_area;
      FrameLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all five children are found.
      return new FragmentEditTradeBlockBinding((CoordinatorLayout) rootView, formGuard, progressBar,
          recyclerView, submitArea, submitButton);
    }
    // For a missing submit button the message reads "Missing required view with ID:
    // com.renvivex.sports.fantasy:id/submit_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound when this throws, so callers get no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
