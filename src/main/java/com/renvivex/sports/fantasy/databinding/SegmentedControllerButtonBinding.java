/*
 * Binds a layout whose only view is a MaterialButton root, so the binding holds just that button.
 * inflate builds it from the layout resource, and bind wraps the root after a null check.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.button.MaterialButton;

public final class SegmentedControllerButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private SegmentedControllerButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedControllerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedControllerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attach keeps root as the button itself, which bind casts to MaterialButton.
    View root = inflater.inflate(R.layout.segmented_controller_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedControllerButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException for a non-MaterialButton root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SegmentedControllerButtonBinding((MaterialButton) rootView);
  }
}
