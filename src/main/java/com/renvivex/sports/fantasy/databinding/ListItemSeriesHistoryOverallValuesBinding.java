/*
 * Binds a list row layout that holds a divider view and two text views, so callers get typed
 * references instead of looking views up by id. The inflate methods build the view tree from
 * list_item_series_history_overall_values and hand its root to bind. bind finds each required
 * child in turn and either returns a filled binding or throws, naming the first id it could not
 * find.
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

public final class ListItemSeriesHistoryOverallValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView rightValue;

  /**
   * Private, so instances come only from bind, which has already checked all three child
   * references for null.
   */
  private ListItemSeriesHistoryOverallValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView leftValue, @NonNull TextView rightValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftValue = leftValue;
    this.rightValue = rightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeriesHistoryOverallValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeriesHistoryOverallValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout parameters from the
    // parent without being added to it. Adding happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.list_item_series_history_overall_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeriesHistoryOverallValuesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view. For
    // example, if divider is found and left_value is absent, the error names left_value and
    // right_value is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_value;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.right_value;
      TextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      return new ListItemSeriesHistoryOverallValuesBinding((ConstraintLayout) rootView, divider,
          leftValue, rightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
