/*
 * Binds the pitching staff matchup row by holding a direct reference to each of its eight text
 * views, each found once by id. Both inflate overloads end in bind. bind checks every child in a
 * fixed order and passes them to the private constructor along with the root cast to a
 * ConstraintLayout. Callers can inflate a fresh view or pass an already inflated one to bind.
 * Either way, a missing id ends in a NullPointerException that names it.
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

public final class ListItemPlayerProfileMatchupPitchingStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matchupDate;

  @NonNull
  public final TextView opponentInfo;

  @NonNull
  public final TextView opponentRecord;

  @NonNull
  public final TextView opponentTeam;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView startingPitcherInfo;

  @NonNull
  public final TextView startingPitcherRecord;

  @NonNull
  public final TextView vsOrAt;

  /**
   * Reachable only through bind, after each argument has been found non-null.
   */
  private ListItemPlayerProfileMatchupPitchingStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matchupDate, @NonNull TextView opponentInfo,
      @NonNull TextView opponentRecord, @NonNull TextView opponentTeam, @NonNull TextView period,
      @NonNull TextView startingPitcherInfo, @NonNull TextView startingPitcherRecord,
      @NonNull TextView vsOrAt) {
    this.rootView = rootView;
    this.matchupDate = matchupDate;
    this.opponentInfo = opponentInfo;
    this.opponentRecord = opponentRecord;
    this.opponentTeam = opponentTeam;
    this.period = period;
    this.startingPitcherInfo = startingPitcherInfo;
    this.startingPitcherRecord = startingPitcherRecord;
    this.vsOrAt = vsOrAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileMatchupPitchingStaffBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupPitchingStaffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by hand below so the
    // method returns the row root, not the parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_matchup_pitching_staff, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupPitchingStaffBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in alphabetical id order from matchup_date to vs_or_at. If period and vs_or_at
    // were both absent, the message would name period, and vs_or_at would never be searched.
    missingId: {
      id = R.id.matchup_date;
      TextView matchupDate = ViewBindings.findChildViewById(rootView, id);
      if (matchupDate == null) {
        break missingId;
      }

      id = R.id.opponent_info;
      TextView opponentInfo = ViewBindings.findChildViewById(rootView, id);
      if (opponentInfo == null) {
        break missingId;
      }

      id = R.id.opponent_record;
      TextView opponentRecord = ViewBindings.findChildViewById(rootView, id);
      if (opponentRecord == null) {
        break missingId;
      }

      id = R.id.opponent_team;
      TextView opponentTeam = ViewBindings.findChildViewById(rootView, id);
      if (opponentTeam == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.starting_pitcher_info;
      TextView startingPitcherInfo = ViewBindings.findChildViewById(rootView, id);
      if (startingPitcherInfo == null) {
        break missingId;
      }

      id = R.id.starting_pitcher_record;
      TextView startingPitcherRecord = ViewBindings.findChildViewById(rootView, id);
      if (startingPitcherRecord == null) {
        break missingId;
      }

      id = R.id.vs_or_at;
      TextView vsOrAt = ViewBindings.findChildViewById(rootView, id);
      if (vsOrAt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all eight children were found.
      return new ListItemPlayerProfileMatchupPitchingStaffBinding((ConstraintLayout) rootView,
          matchupDate, opponentInfo, opponentRecord, opponentTeam, period, startingPitcherInfo,
          startingPitcherRecord, vsOrAt);
    }
    // id still holds the id that failed, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
