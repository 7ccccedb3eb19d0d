/*
 * Wraps a view inflated from the view_range_cell layout, whose root must be a LinearLayout, and
 * exposes its two TextView children, datapoint and description. Both inflate overloads build the
 * view and pass it to bind. bind looks up each child by id and builds the binding only when both
 * are found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewRangeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datapoint;

  @NonNull
  public final TextView description;

  private ViewRangeCellBinding(@NonNull LinearLayout rootView, @NonNull TextView datapoint,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.datapoint = datapoint;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params for the root, and
    // the addView below decides attachment; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_range_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.datapoint;
      TextView datapoint = ViewBindings.findChildViewById(rootView, id);
      if (datapoint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ViewRangeCellBinding((LinearLayout) rootView, datapoint, description);
    }
    // Reached only through a break, so id still holds the lookup that failed; a layout lacking
    // description reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
