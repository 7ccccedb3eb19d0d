/*
 * Binds the list_item_series_history_matchup layout, a LinearLayout root with five TextViews: an
 * outcome and scores for each side, plus the matchup date, which comes between them in lookup
 * order. Both inflate overloads lead into bind. bind checks left_outcome, left_scores,
 * matchup_date, right_outcome and right_scores one after another. The binding is built only when
 * all five are present; otherwise the ID of the first absent one goes into a NullPointerException
 * message.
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

public final class ListItemSeriesHistoryMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftOutcome;

  @NonNull
  public final TextView leftScores;

  @NonNull
  public final TextView matchupDate;

  @NonNull
  public final TextView rightOutcome;

  @NonNull
  public final TextView rightScores;

  private ListItemSeriesHistoryMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftOutcome, @NonNull TextView leftScores, @NonNull TextView matchupDate,
      @NonNull TextView rightOutcome, @NonNull TextView rightScores) {
    this.rootView = rootView;
    this.leftOutcome = leftOutcome;
    this.leftScores = leftScores;
    this.matchupDate = matchupDate;
    this.rightOutcome = rightOutcome;
    this.rightScores = rightScores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeriesHistoryMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeriesHistoryMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_series_history_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind builds a new binding on every successful call, and nothing is cached.
    return bind(root);
  }

  @NonNull
  public static ListItemSeriesHistoryMatchupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // With five lookups, the break can leave from any of them. For example, if only
      // right_outcome is missing, four checks pass and id is right_outcome when the message is
      // built.
      id = R.id.left_outcome;
      TextView leftOutcome = ViewBindings.findChildViewById(rootView, id);
      if (leftOutcome == null) {
        break missingId;
      }

      id = R.id.left_scores;
      TextView leftScores = ViewBindings.findChildViewById(rootView, id);
      if (leftScores == null) {
        break missingId;
      }

      id = R.id.matchup_date;
      TextView matchupDate = ViewBindings.findChildViewById(rootView, id);
      if (matchupDate == null) {
        break missingId;
      }

      id = R.id.right_outcome;
      TextView rightOutcome = ViewBindings.findChildViewById(rootView, id);
      if (rightOutcome == null) {
        break missingId;
      }

      id = R.id.right_scores;
      TextView rightScores = ViewBindings.findChildViewById(rootView, id);
      if (rightScores == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all five children were found.
      return new ListItemSeriesHistoryMatchupBinding((LinearLayout) rootView, leftOutcome,
          leftScores, matchupDate, rightOutcome, rightScores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
