/*
 * Binds a draft-results row for auctions, with an indicator and text views for round number,
 * player name, position and team, and value; unlike the by-price row it has no team name view.
 * inflate creates the layout and hands it to bind, which finds each child by id and throws on the
 * first missing one, so every reference in a returned binding is non-null.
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

public final class ListItemAuctionDraftResultsDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPositionTeam;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only through bind after every lookup has succeeded.
   */
  private ListItemAuctionDraftResultsDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator, @NonNull TextView playerName,
      @NonNull TextView playerPositionTeam, @NonNull TextView roundNumber,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.playerName = playerName;
    this.playerPositionTeam = playerPositionTeam;
    this.roundNumber = roundNumber;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionDraftResultsDataRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionDraftResultsDataRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off even when a parent is given, so the returned view is always the
    // row's root; attaching happens on the next lines if the caller asked for it.
    View root = inflater.inflate(R.layout.list_item_auction_draft_results_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionDraftResultsDataRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. When several views are missing, only the first one in that
    // order is named in the exception.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_position_team;
      TextView playerPositionTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerPositionTeam == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemAuctionDraftResultsDataRowBinding((LinearLayout) rootView, indicator,
          playerName, playerPositionTeam, roundNumber, value);
    }
    // getResourceName maps the integer id kept from the failed step to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
