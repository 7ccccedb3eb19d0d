/*
 * Wraps the spacer layout, which has no looked-up children, so the binding holds only its frame
 * root. The inflate methods load the layout and pass the view to bind.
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

public final class ListItemSectionedFilterSpacerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemSectionedFilterSpacerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionedFilterSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionedFilterSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_sectioned_filter_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionedFilterSpacerBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there is no child lookup here to fail on. This explicit check is
    // the only guard, and it throws with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ListItemSectionedFilterSpacerBinding((FrameLayout) rootView);
  }
}
