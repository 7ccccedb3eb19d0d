/*
 * Gives typed access to five text views: dot_separator, player_bye, player_name, player_position
 * and player_team. Unlike the other bindings, its inflate requires a parent and inflates the
 * layout's contents straight into it. The parent then becomes the binding's root, so getRoot
 * returns the caller's own view group. bind looks up the five children in that order under
 * whatever root it is given and throws a NullPointerException naming the first ID not found.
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

public final class WidgetDraftPlayerCellBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever the caller passes in, with no cast to a
   * specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dotSeparator;

  @NonNull
  public final TextView playerBye;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final TextView playerTeam;

  private WidgetDraftPlayerCellBinding(@NonNull View rootView, @NonNull TextView dotSeparator,
      @NonNull TextView playerBye, @NonNull TextView playerName, @NonNull TextView playerPosition,
      @NonNull TextView playerTeam) {
    this.rootView = rootView;
    this.dotSeparator = dotSeparator;
    this.playerBye = playerBye;
    this.playerName = playerName;
    this.playerPosition = playerPosition;
    this.playerTeam = playerTeam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDraftPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this explicit check fails before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and there is no overload
    // that leaves them detached.
    inflater.inflate(R.layout.widget_draft_player_cell, parent);
    // Binds against parent rather than the inflated view, so the lookups search all of parent's
    // children. Any view already in parent with one of these IDs can be found in place of the
    // newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static WidgetDraftPlayerCellBinding bind(@NonNull View rootView) {
    // id holds the ID being tried, so a break reports the failing one. If the first four resolve
    // and player_team does not, the message names player_team.
    int id;
    missingId: {
      id = R.id.dot_separator;
      TextView dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.player_bye;
      TextView playerBye = ViewBindings.findChildViewById(rootView, id);
      if (playerBye == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_position;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.player_team;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new WidgetDraftPlayerCellBinding(rootView, dotSeparator, playerBye, playerName,
          playerPosition, playerTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
