/*
 * Wraps the inflated fragment_fantasy_advice layout, whose root is a FrameLayout, in typed
 * references to its empty-state include, error-view include, linear progress bar, list and view
 * switcher. Its fields, ids and lookup order match the pending drafts binding; only the layout
 * resource differs. The inflate overloads build the tree and delegate to bind, which throws on the
 * first required view it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentFantasyAdviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSwitcher viewFlipper;

  private FragmentFantasyAdviceBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ErrorViewBinding errorView,
      @NonNull LinearProgressIndicator progressBar, @NonNull ListRecyclerView recyclerView,
      @NonNull RecyclerViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFantasyAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_fantasy_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-state include is looked up by the platform id android.R.id.empty, so when it is
      // missing the message names android:id/empty.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include is bound through its own binding class right after it is found, before the
      // remaining lookups run.
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This switcher is a child found by id, while the root stays a FrameLayout.
      id = R.id.view_flipper;
      RecyclerViewSwitcher viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed, and the FrameLayout cast then checks
      // the root type.
      return new FragmentFantasyAdviceBinding((FrameLayout) rootView, binding_empty,
          binding_errorView, progressBar, recyclerView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
