/*
 * Binds the list_item_divider_with_bottom_line layout, exposing only its FrameLayout root and no
 * child fields. inflate inflates without attaching, adds the root to the parent only when
 * requested, and calls bind, which rejects null and casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemDividerWithBottomLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemDividerWithBottomLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerWithBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerWithBottomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides layout params, and the flag below
    // controls addView.
    View root = inflater.inflate(R.layout.list_item_divider_with_bottom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerWithBottomLineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ListItemDividerWithBottomLineBinding((FrameLayout) rootView);
  }
}
