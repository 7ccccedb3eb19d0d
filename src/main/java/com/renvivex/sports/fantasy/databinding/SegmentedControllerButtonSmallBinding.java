/*
 * Wraps a layout whose root is itself a MaterialButton, so the holder has no child fields and
 * getRoot returns the button. inflate builds the view and hands it to bind, which only checks for
 * null and casts.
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

public final class SegmentedControllerButtonSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private SegmentedControllerButtonSmallBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedControllerButtonSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedControllerButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.segmented_controller_button_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedControllerButtonSmallBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView instead of being stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when the root is a MaterialButton; any other view type throws
    // ClassCastException.
    return new SegmentedControllerButtonSmallBinding((MaterialButton) rootView);
  }
}
