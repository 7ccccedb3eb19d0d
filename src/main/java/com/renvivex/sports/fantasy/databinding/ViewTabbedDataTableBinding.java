/*
 * Binds the tabbed data-table layout, which holds a single SegmentedController under a
 * ConstraintLayout root. Bind finds the controller once and keeps it in a final field. Both
 * inflate overloads end in bind, and a missing controller makes bind throw a NullPointerException
 * naming its resource.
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
import com.renvivex.sports.fantasy.view.SegmentedController;

public final class ViewTabbedDataTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedController segmentedController;

  private ViewTabbedDataTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedController segmentedController) {
    this.rootView = rootView;
    this.segmentedController = segmentedController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbedDataTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbedDataTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root the parent's layout parameters without
    // adding it. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tabbed_data_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbedDataTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With one lookup, a break always leaves id at R.id.segmented_controller, so that is the name
    // in the message.
    missingId: {
      id = R.id.segmented_controller;
      // If a view with this id is not a SegmentedController, the assignment throws
      // ClassCastException instead of reaching the null check.
      SegmentedController segmentedController = ViewBindings.findChildViewById(rootView, id);
      if (segmentedController == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewTabbedDataTableBinding((ConstraintLayout) rootView, segmentedController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
