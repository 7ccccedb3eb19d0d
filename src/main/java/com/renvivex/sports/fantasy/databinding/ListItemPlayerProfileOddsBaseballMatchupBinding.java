/*
 * Holds direct references to a baseball matchup odds card: home and away logos, pitcher, stats and
 * moneyline views, plus time, title, total and an at-symbol view. inflate creates the view tree
 * and passes the root to bind. bind finds each child by id in a fixed order, reuses the root card
 * as cardView and calls the private constructor. Callers that already hold an inflated view can
 * call bind directly. A missing child ends in a NullPointerException naming the first id not
 * found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileOddsBaseballMatchupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atSymbol;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamMoneyline;

  @NonNull
  public final TextView awayTeamPitcher;

  @NonNull
  public final TextView awayTeamStats;

  /**
   * Not a child: bind assigns the cast root here, so this field and getRoot refer to one view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamMoneyline;

  @NonNull
  public final TextView homeTeamPitcher;

  @NonNull
  public final TextView homeTeamStats;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private ListItemPlayerProfileOddsBaseballMatchupBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atSymbol, @NonNull ImageView awayTeamLogo,
      @NonNull TextView awayTeamMoneyline, @NonNull TextView awayTeamPitcher,
      @NonNull TextView awayTeamStats, @NonNull MaterialCardView cardView,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamMoneyline,
      @NonNull TextView homeTeamPitcher, @NonNull TextView homeTeamStats, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.atSymbol = atSymbol;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamMoneyline = awayTeamMoneyline;
    this.awayTeamPitcher = awayTeamPitcher;
    this.awayTeamStats = awayTeamStats;
    this.cardView = cardView;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamMoneyline = homeTeamMoneyline;
    this.homeTeamPitcher = homeTeamPitcher;
    this.homeTeamStats = homeTeamStats;
    this.time = time;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileOddsBaseballMatchupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOddsBaseballMatchupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done below so this method returns the
    // card, not the parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_odds_baseball_matchup, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileOddsBaseballMatchupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in alphabetical id order, with the root cast placed where card_view would fall,
    // between away_team_stats and home_team_logo. So a missing home_team_logo is detected only
    // after the cast has passed.
    missingId: {
      id = R.id.at_symbol;
      TextView atSymbol = ViewBindings.findChildViewById(rootView, id);
      if (atSymbol == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_moneyline;
      TextView awayTeamMoneyline = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamMoneyline == null) {
        break missingId;
      }

      id = R.id.away_team_pitcher;
      TextView awayTeamPitcher = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPitcher == null) {
        break missingId;
      }

      id = R.id.away_team_stats;
      TextView awayTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamStats == null) {
        break missingId;
      }

      // A cast of the root, not a search. A root that is not a MaterialCardView throws
      // ClassCastException here, after at_symbol and the four away-side views were found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_moneyline;
      TextView homeTeamMoneyline = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamMoneyline == null) {
        break missingId;
      }

      id = R.id.home_team_pitcher;
      TextView homeTeamPitcher = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPitcher == null) {
        break missingId;
      }

      id = R.id.home_team_stats;
      TextView homeTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamStats == null) {
        break missingId;
      }

      // The time and title ids also appear in the football card binding. Lookups are scoped to
      // this root, so the shared names do not collide.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ListItemPlayerProfileOddsBaseballMatchupBinding((MaterialCardView) rootView,
          atSymbol, awayTeamLogo, awayTeamMoneyline, awayTeamPitcher, awayTeamStats, cardView,
          homeTeamLogo, homeTeamMoneyline, homeTeamPitcher, homeTeamStats, time, title, total);
    }
    // Reached only by a break, so id holds the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
