/*
 * Binds the player-props card layout: inflate loads it, and bind resolves the matchup label, the
 * props container and the PlayerPropsView by id, throwing with the resource name of the first one
 * missing. The root CardView is stored twice, once as the root and again as oddsGameMatchupCard,
 * because that field is taken from the root itself rather than from a child lookup.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.profile.odds.PlayerPropsView;

public final class ListItemPlayerProfileOddsPlayerPropsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gameMatchupLabel;

  /**
   * Same object as rootView; bind takes it from the cast root, so it needs no id check.
   */
  @NonNull
  public final CardView oddsGameMatchupCard;

  @NonNull
  public final LinearLayout playerProps;

  @NonNull
  public final PlayerPropsView playerPropsView;

  /**
   * Private so bindings come only from bind, after every lookup has passed.
   */
  private ListItemPlayerProfileOddsPlayerPropsBinding(@NonNull CardView rootView,
      @NonNull TextView gameMatchupLabel, @NonNull CardView oddsGameMatchupCard,
      @NonNull LinearLayout playerProps, @NonNull PlayerPropsView playerPropsView) {
    this.rootView = rootView;
    this.gameMatchupLabel = gameMatchupLabel;
    this.oddsGameMatchupCard = oddsGameMatchupCard;
    this.playerProps = playerProps;
    this.playerPropsView = playerPropsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileOddsPlayerPropsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOddsPlayerPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_profile_odds_player_props, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileOddsPlayerPropsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.game_matchup_label;
      TextView gameMatchupLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameMatchupLabel == null) {
        break missingId;
      }

      // No lookup here, because the root is the card; id still holds game_matchup_label's value,
      // which does no harm because no break follows before id is set again. A root that is not a
      // CardView fails with ClassCastException.
      CardView oddsGameMatchupCard = (CardView) rootView;

      id = R.id.player_props;
      LinearLayout playerProps = ViewBindings.findChildViewById(rootView, id);
      if (playerProps == null) {
        break missingId;
      }

      id = R.id.player_props_view;
      PlayerPropsView playerPropsView = ViewBindings.findChildViewById(rootView, id);
      if (playerPropsView == null) {
        break missingId;
      }

      return new ListItemPlayerProfileOddsPlayerPropsBinding((CardView) rootView, gameMatchupLabel,
          oddsGameMatchupCard, playerProps, playerPropsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
