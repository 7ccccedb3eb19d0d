/*
 * Binds the view_data_cell layout: a ConstraintLayout root with a plain background view, a stat
 * label and a stat value. Inflation always goes through bind, which finds the three children by id
 * in order. The first missing child stops the lookup, and its resource name goes into the thrown
 * exception.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewDataCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as background or visibility can be used on it
   * without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView statLabel;

  @NonNull
  public final TextView statValue;

  private ViewDataCellBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView statLabel, @NonNull TextView statValue) {
    this.rootView = rootView;
    this.background = background;
    this.statLabel = statLabel;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but leaves
    // attachment to the flag. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_data_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataCellBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.stat_label;
      TextView statLabel = ViewBindings.findChildViewById(rootView, id);
      if (statLabel == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewDataCellBinding((ConstraintLayout) rootView, background, statLabel, statValue);
    }
    // For example, if stat_label is missing, background was found and id holds R.id.stat_label,
    // and stat_value is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
