/*
 * Binds the draft board layout into one holder: a LinearLayout root with a toolbar
 * ConstraintLayout, two ImageViews and a ComposeView, each in its own public field. bind looks up
 * the four children by id in the order close, compose view, target, toolbar. It stops at the first
 * absent one and throws an exception naming its resource, so the holder is built only when all
 * four are found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewDraftBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView target;

  @NonNull
  public final ConstraintLayout toolbar;

  private ViewDraftBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ComposeView composeView, @NonNull ImageView target,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.composeView = composeView;
    this.target = target;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraftBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraftBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand gives the inflated root in
    // both cases. bind needs that root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.view_draft_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraftBoardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at the break it holds the id that failed. For
      // example, if compose_view is absent, close was already found and the message names
      // compose_view.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.target;
      ImageView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all four
      // lookups have passed.
      return new ViewDraftBoardBinding((LinearLayout) rootView, close, composeView, target,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
