/*
 * Binds one player row of the lineup optimizer: a benched marker plus five text views for name,
 * roster position, team, opponent and projection. inflate builds the row from its layout and
 * delegates to bind, and bind resolves each child by id in declaration order. The binding is
 * created only after all six lookups succeed, so every field is usable without null checks.
 * Nothing here sets text or visibility; callers fill the views through the public fields.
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

public final class ListItemLineupOptimizerPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View rather than a TextView, so bind accepts any widget with this id. Callers
   * can only use View methods on it, such as visibility or background.
   */
  @NonNull
  public final View playerBenchedIndicator;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRosterPos;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView statOpp;

  @NonNull
  public final TextView statProj;

  private ListItemLineupOptimizerPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View playerBenchedIndicator, @NonNull TextView playerName,
      @NonNull TextView playerRosterPos, @NonNull TextView playerTeam, @NonNull TextView statOpp,
      @NonNull TextView statProj) {
    this.rootView = rootView;
    this.playerBenchedIndicator = playerBenchedIndicator;
    this.playerName = playerName;
    this.playerRosterPos = playerRosterPos;
    this.playerTeam = playerTeam;
    this.statOpp = statOpp;
    this.statProj = statProj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row's root gets no LayoutParams from a container until it is
   * added to one.
   */
  @NonNull
  public static ListItemLineupOptimizerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the row itself; the manual addView keeps the return value pointing
   * at the row. A null parent combined with true fails at addView.
   */
  @NonNull
  public static ListItemLineupOptimizerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lineup_optimizer_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupOptimizerPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The six lookups run top to bottom, and the first null result jumps past the return. If
    // several ids are absent, only the earliest one in this order appears in the message.
    missingId: {
      id = R.id.player_benched_indicator;
      View playerBenchedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerBenchedIndicator == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_roster_pos;
      TextView playerRosterPos = ViewBindings.findChildViewById(rootView, id);
      if (playerRosterPos == null) {
        break missingId;
      }

      id = R.id.player_team;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.stat_opp;
      TextView statOpp = ViewBindings.findChildViewById(rootView, id);
      if (statOpp == null) {
        break missingId;
      }

      id = R.id.stat_proj;
      TextView statProj = ViewBindings.findChildViewById(rootView, id);
      if (statProj == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other type throws a
      // ClassCastException even though all children were found.
      return new ListItemLineupOptimizerPlayerBinding((ConstraintLayout) rootView,
          playerBenchedIndicator, playerName, playerRosterPos, playerTeam, statOpp, statProj);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
