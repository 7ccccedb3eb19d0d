/*
 * Binds a layout holding a single MaterialButtonToggleGroup under a ConstraintLayout root, found
 * once in bind and exposed as a final field. Both inflate overloads end in bind, and a missing
 * group makes bind throw a NullPointerException that names its resource.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ViewSegmentedControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  private ViewSegmentedControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup buttonGroup) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout parameters. addView runs
    // only for a true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_segmented_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentedControlsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // There is only one lookup, so any break leaves id at R.id.button_group and the message always
    // names that view.
    missingId: {
      id = R.id.button_group;
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ViewSegmentedControlsBinding((ConstraintLayout) rootView, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
