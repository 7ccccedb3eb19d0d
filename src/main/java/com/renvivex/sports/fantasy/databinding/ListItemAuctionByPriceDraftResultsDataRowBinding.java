/*
 * Binds a draft-results row for auctions ordered by price, giving direct access to an indicator
 * view and to text views for round number, player name, position and team, team name and value.
 * Instances come only from bind, either called directly or through inflate, which first inflates
 * the row layout. bind resolves each child by id in a fixed order and throws on the first one
 * missing, so a returned binding never holds a null reference.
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

public final class ListItemAuctionByPriceDraftResultsDataRowBinding implements ViewBinding {
  /**
   * The LinearLayout the layout inflates to; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPositionTeam;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView value;

  private ListItemAuctionByPriceDraftResultsDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator, @NonNull TextView playerName, @NonNull TextView playerPositionTeam,
      @NonNull TextView roundNumber, @NonNull TextView teamName, @NonNull TextView value) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.playerName = playerName;
    this.playerPositionTeam = playerPositionTeam;
    this.roundNumber = roundNumber;
    this.teamName = teamName;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionByPriceDraftResultsDataRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionByPriceDraftResultsDataRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater apply the parent's layout params
    // while still returning the row root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_auction_by_price_draft_results_data_row, parent,
        false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionByPriceDraftResultsDataRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view.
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

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ListItemAuctionByPriceDraftResultsDataRowBinding((LinearLayout) rootView,
          indicator, playerName, playerPositionTeam, roundNumber, teamName, value);
    }
    // Converts the failed id into its resource name for the message. The local String shares the
    // label's name without a clash because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
