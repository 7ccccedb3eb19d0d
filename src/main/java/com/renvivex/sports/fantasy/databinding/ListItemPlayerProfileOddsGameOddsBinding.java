/*
 * Wraps the inflated game-odds card layout so callers reach its header, column labels, team names,
 * the spread, moneyline and total columns, their PlayerOddsView cells and the no-data panel
 * through typed fields instead of repeated lookups. The inflate methods turn the layout resource
 * into a view tree and hand it to bind. bind looks up each required child by id in a fixed order.
 * It either builds the binding through the private constructor or throws an exception naming the
 * first id it could not find. The root itself must be a MaterialCardView, because bind casts it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.profile.odds.PlayerOddsView;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree passed to bind; a freshly inflated layout needs a new binding.
 */
public final class ListItemPlayerProfileOddsGameOddsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives other constraints an edge taken from
   * the views it references, and it is bound here like any other child.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout gameOdds;

  @NonNull
  public final TextView gameOddsHeader;

  @NonNull
  public final TextView gameOddsMoneyLabel;

  @NonNull
  public final TextView gameOddsSpreadLabel;

  @NonNull
  public final TextView gameOddsTotalLabel;

  @NonNull
  public final LinearLayout moneylineColumn;

  /**
   * bind requires both the no-data panel and the odds columns to exist, so deciding which one is
   * visible is left to whatever code fills the card.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final LinearLayout spreadColumn;

  /**
   * PlayerOddsView cells are bound per team for spread and moneyline, while the total column holds
   * over and under cells instead of per-team ones.
   */
  @NonNull
  public final PlayerOddsView team1Moneyline;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final PlayerOddsView team1Spread;

  @NonNull
  public final PlayerOddsView team2Moneyline;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final PlayerOddsView team2Spread;

  @NonNull
  public final LinearLayout teamsColumn;

  @NonNull
  public final LinearLayout totalColumn;

  @NonNull
  public final PlayerOddsView totalOver;

  @NonNull
  public final PlayerOddsView totalUnder;

  private ListItemPlayerProfileOddsGameOddsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier2, @NonNull ConstraintLayout gameOdds,
      @NonNull TextView gameOddsHeader, @NonNull TextView gameOddsMoneyLabel,
      @NonNull TextView gameOddsSpreadLabel, @NonNull TextView gameOddsTotalLabel,
      @NonNull LinearLayout moneylineColumn, @NonNull LinearLayout noData,
      @NonNull TextView noDataMessage, @NonNull LinearLayout spreadColumn,
      @NonNull PlayerOddsView team1Moneyline, @NonNull TextView team1Name,
      @NonNull PlayerOddsView team1Spread, @NonNull PlayerOddsView team2Moneyline,
      @NonNull TextView team2Name, @NonNull PlayerOddsView team2Spread,
      @NonNull LinearLayout teamsColumn, @NonNull LinearLayout totalColumn,
      @NonNull PlayerOddsView totalOver, @NonNull PlayerOddsView totalUnder) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.gameOdds = gameOdds;
    this.gameOddsHeader = gameOddsHeader;
    this.gameOddsMoneyLabel = gameOddsMoneyLabel;
    this.gameOddsSpreadLabel = gameOddsSpreadLabel;
    this.gameOddsTotalLabel = gameOddsTotalLabel;
    this.moneylineColumn = moneylineColumn;
    this.noData = noData;
    this.noDataMessage = noDataMessage;
    this.spreadColumn = spreadColumn;
    this.team1Moneyline = team1Moneyline;
    this.team1Name = team1Name;
    this.team1Spread = team1Spread;
    this.team2Moneyline = team2Moneyline;
    this.team2Name = team2Name;
    this.team2Spread = team2Spread;
    this.teamsColumn = teamsColumn;
    this.totalColumn = totalColumn;
    this.totalOver = totalOver;
    this.totalUnder = totalUnder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_ attributes are not resolved against any
   * container, and the view starts detached.
   */
  @NonNull
  public static ListItemPlayerProfileOddsGameOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOddsGameOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the card itself rather than
    // parent; parent still supplies layout params, and attaching happens below instead.
    View root = inflater.inflate(R.layout.list_item_player_profile_odds_game_odds, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views below rootView; lookups run in declaration order and stop
   * at the first miss, so only that one id is reported even when several are absent.
   */
  @NonNull
  public static ListItemPlayerProfileOddsGameOddsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id in id.
    int id;
    missingId: {
      // Example: if game_odds_header were missing, barrier2 and game_odds resolve, the break
      // leaves id holding game_odds_header's value, and the message names that resource.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.game_odds;
      ConstraintLayout gameOdds = ViewBindings.findChildViewById(rootView, id);
      if (gameOdds == null) {
        break missingId;
      }

      id = R.id.game_odds_header;
      TextView gameOddsHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsHeader == null) {
        break missingId;
      }

      id = R.id.game_odds_money_label;
      TextView gameOddsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.game_odds_spread_label;
      TextView gameOddsSpreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsSpreadLabel == null) {
        break missingId;
      }

      id = R.id.game_odds_total_label;
      TextView gameOddsTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsTotalLabel == null) {
        break missingId;
      }

      id = R.id.moneyline_column;
      LinearLayout moneylineColumn = ViewBindings.findChildViewById(rootView, id);
      if (moneylineColumn == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.spread_column;
      LinearLayout spreadColumn = ViewBindings.findChildViewById(rootView, id);
      if (spreadColumn == null) {
        break missingId;
      }

      id = R.id.team1_moneyline;
      PlayerOddsView team1Moneyline = ViewBindings.findChildViewById(rootView, id);
      if (team1Moneyline == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_spread;
      PlayerOddsView team1Spread = ViewBindings.findChildViewById(rootView, id);
      if (team1Spread == null) {
        break missingId;
      }

      id = R.id.team2_moneyline;
      PlayerOddsView team2Moneyline = ViewBindings.findChildViewById(rootView, id);
      if (team2Moneyline == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_spread;
      PlayerOddsView team2Spread = ViewBindings.findChildViewById(rootView, id);
      if (team2Spread == null) {
        break missingId;
      }

      id = R.id.teams_column;
      LinearLayout teamsColumn = ViewBindings.findChildViewById(rootView, id);
      if (teamsColumn == null) {
        break missingId;
      }

      id = R.id.total_column;
      LinearLayout totalColumn = ViewBindings.findChildViewById(rootView, id);
      if (totalColumn == null) {
        break missingId;
      }

      id = R.id.total_over;
      PlayerOddsView totalOver = ViewBindings.findChildViewById(rootView, id);
      if (totalOver == null) {
        break missingId;
      }

      id = R.id.total_under;
      PlayerOddsView totalUnder = ViewBindings.findChildViewById(rootView, id);
      if (totalUnder == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails here with
      // ClassCastException, after every child lookup has passed.
      return new ListItemPlayerProfileOddsGameOddsBinding((MaterialCardView) rootView, barrier2,
          gameOdds, gameOddsHeader, gameOddsMoneyLabel, gameOddsSpreadLabel, gameOddsTotalLabel,
          moneylineColumn, noData, noDataMessage, spreadColumn, team1Moneyline, team1Name,
          team1Spread, team2Moneyline, team2Name, team2Spread, teamsColumn, totalColumn,
          totalOver, totalUnder);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
