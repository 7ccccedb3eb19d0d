/*
 * Wraps a layout and exposes its root view twice: as the root and as listSpacerDivider. bind does
 * no id lookup, so it accepts any non-null View, and both fields always hold the same reference.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewDividerFullWidthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the same object as rootView, not a child of it, so changing properties through either
   * field changes the one view.
   */
  @NonNull
  public final View listSpacerDivider;

  private ViewDividerFullWidthBinding(@NonNull View rootView, @NonNull View listSpacerDivider) {
    this.rootView = rootView;
    this.listSpacerDivider = listSpacerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerFullWidthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is taken from the root itself rather than looked up by id, so it can never be
    // reported missing.
    View listSpacerDivider = rootView;

    return new ViewDividerFullWidthBinding(rootView, listSpacerDivider);
  }
}
