/*
 * Binds a match cell row to typed fields: a ConstraintLayout root holding period, record, result
 * and score TextViews, a nested result container and a TeamCell. bind looks up the six children in
 * a fixed order and throws naming the first missing ID. No field repeats the root; getRoot returns
 * it.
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
import com.renvivex.sports.fantasy.view.TeamCell;

public final class ListItemMatchCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView result;

  /**
   * resultContainer is a ConstraintLayout found by ID under the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final TextView score;

  /**
   * Found by the team_cell ID; a view of another class under that ID would fail in the lookup's
   * cast rather than produce the missing-ID message.
   */
  @NonNull
  public final TeamCell teamCell;

  private ListItemMatchCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView period,
      @NonNull TextView record, @NonNull TextView result,
      @NonNull ConstraintLayout resultContainer, @NonNull TextView score,
      @NonNull TeamCell teamCell) {
    this.rootView = rootView;
    this.period = period;
    this.record = record;
    this.result = result;
    this.resultContainer = resultContainer;
    this.score = score;
    this.teamCell = teamCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater apply parent's layout params without attaching; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_match_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (period, record, result, result_container, score, team_cell) decides which
    // ID is reported when several are missing.
    missingId: {
      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_container;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.team_cell;
      TeamCell teamCell = ViewBindings.findChildViewById(rootView, id);
      if (teamCell == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed; a different root class
      // throws ClassCastException.
      return new ListItemMatchCellBinding((ConstraintLayout) rootView, period, record, result,
          resultContainer, score, teamCell);
    }
    // id names the failed lookup, so a layout without score yields a message ending in
    // ":id/score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
