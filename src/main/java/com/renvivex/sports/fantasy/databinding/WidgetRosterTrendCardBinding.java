/*
 * Binds a roster trend card made of a type label and three RosterTrendPlayerView slots. inflate
 * adds the widget_roster_trend_card layout into the given parent and then binds that parent, which
 * becomes the root returned by getRoot. bind resolves the four children by ID in the order type,
 * player 1, player 2, player 3. It returns a binding only when all four are found, and otherwise
 * throws naming the first missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.RosterTrendPlayerView;

public final class WidgetRosterTrendCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rosterTrendsType;

  @NonNull
  public final RosterTrendPlayerView trendPlayer1;

  @NonNull
  public final RosterTrendPlayerView trendPlayer2;

  @NonNull
  public final RosterTrendPlayerView trendPlayer3;

  private WidgetRosterTrendCardBinding(@NonNull View rootView,
      @NonNull TextView rosterTrendsType, @NonNull RosterTrendPlayerView trendPlayer1,
      @NonNull RosterTrendPlayerView trendPlayer2, @NonNull RosterTrendPlayerView trendPlayer3) {
    this.rootView = rootView;
    this.rosterTrendsType = rosterTrendsType;
    this.trendPlayer1 = trendPlayer1;
    this.trendPlayer2 = trendPlayer2;
    this.trendPlayer3 = trendPlayer3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRosterTrendCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here: the layout's views are placed inside it and it serves as the
    // binding's root, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_roster_trend_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRosterTrendCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it holds the view that was
    // missing. For instance, if trend_player_1 is found but trend_player_2 is not, the
    // trend_player_3 lookup is skipped and the exception reports trend_player_2.
    missingId: {
      id = R.id.roster_trends_type;
      TextView rosterTrendsType = ViewBindings.findChildViewById(rootView, id);
      if (rosterTrendsType == null) {
        break missingId;
      }

      id = R.id.trend_player_1;
      RosterTrendPlayerView trendPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (trendPlayer1 == null) {
        break missingId;
      }

      id = R.id.trend_player_2;
      RosterTrendPlayerView trendPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (trendPlayer2 == null) {
        break missingId;
      }

      id = R.id.trend_player_3;
      RosterTrendPlayerView trendPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (trendPlayer3 == null) {
        break missingId;
      }

      return new WidgetRosterTrendCardBinding(rootView, rosterTrendsType, trendPlayer1,
          trendPlayer2, trendPlayer3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
