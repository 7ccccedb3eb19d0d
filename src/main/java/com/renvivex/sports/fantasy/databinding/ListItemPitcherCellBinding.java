/*
 * Binds the pitcher cell list item layout and keeps typed references to its seven named children,
 * so callers never look up IDs themselves. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child, casts the root to ConstraintLayout and calls the private
 * constructor. bind can also be called on its own for a view that is already inflated. Every
 * reference is final and set once, so a binding stays tied to the single tree it was built from.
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
import com.renvivex.sports.fantasy.view.DataCell;
import com.renvivex.sports.fantasy.view.PlayerCell;

public final class ListItemPitcherCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataCell dataCell;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView rightValue;

  private ListItemPitcherCellBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final DataCell dataCell, @NonNull final ConstraintLayout dataContainer,
      @NonNull final TextView leftLabel, @NonNull final TextView leftValue,
      @NonNull final PlayerCell playerCell, @NonNull final TextView rightLabel,
      @NonNull final TextView rightValue) {
    this.rootView = rootView;
    this.dataCell = dataCell;
    this.dataContainer = dataContainer;
    this.leftLabel = leftLabel;
    this.leftValue = leftValue;
    this.playerCell = playerCell;
    this.rightLabel = rightLabel;
    this.rightValue = rightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPitcherCellBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPitcherCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // the addView below does the attaching. That means attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.list_item_pitcher_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPitcherCellBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this label, skipping the return and landing on the throw
    // while id still holds the ID that failed. For example, if data_cell and data_container are
    // found but left_label is not, the error names left_label and the remaining four are never
    // searched.
    missingId: {
      id = R.id.data_cell;
      DataCell dataCell = ViewBindings.findChildViewById(rootView, id);
      if (dataCell == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.left_value;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.player_cell;
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.right_value;
      TextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ListItemPitcherCellBinding((ConstraintLayout) rootView, dataCell, dataContainer,
          leftLabel, leftValue, playerCell, rightLabel, rightValue);
    }
    // Turns the failed ID back into its resource name, in the package:id/entry form, so the
    // message ends with something like ":id/left_label".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
