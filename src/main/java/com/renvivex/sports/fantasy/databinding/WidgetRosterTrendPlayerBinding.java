/*
 * Binds a single trending player entry: a name, a photo, a team and position label, and a trend
 * change label. inflate adds the widget_roster_trend_player layout into the given parent and binds
 * that parent, so the binding's root is the caller's ViewGroup rather than a new view. bind finds
 * the four children by ID and constructs the binding only if every lookup succeeds. Otherwise the
 * first missing ID is turned into a resource name for the thrown exception.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetRosterTrendPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ShapeableImageView playerPhoto;

  @NonNull
  public final TextView playerTeamAndPosition;

  @NonNull
  public final TextView playerTrendChange;

  private WidgetRosterTrendPlayerBinding(@NonNull View rootView, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull TextView playerTeamAndPosition,
      @NonNull TextView playerTrendChange) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.playerTeamAndPosition = playerTeamAndPosition;
    this.playerTrendChange = playerTrendChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRosterTrendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because inflation here attaches
    // into it and bind then uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_roster_trend_player, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRosterTrendPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name, photo, team and position, then trend change. id is set before
    // each one, so a break leaves the absent ID in id; a missing player_photo, for example, stops
    // the search before player_team_and_position is checked.
    missingId: {
      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_photo;
      ShapeableImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.player_team_and_position;
      TextView playerTeamAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamAndPosition == null) {
        break missingId;
      }

      id = R.id.player_trend_change;
      TextView playerTrendChange = ViewBindings.findChildViewById(rootView, id);
      if (playerTrendChange == null) {
        break missingId;
      }

      return new WidgetRosterTrendPlayerBinding(rootView, playerName, playerPhoto,
          playerTeamAndPosition, playerTrendChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
