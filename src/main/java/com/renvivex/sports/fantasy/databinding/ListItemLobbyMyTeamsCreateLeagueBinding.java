/*
 * Binds the create-league card in the lobby team list to typed fields. The card is a LinearLayout
 * root holding an avatar, team name, sport icon, trophy, close button, divider and two containers.
 * The two inflate overloads both end in bind. bind checks eight child IDs in a fixed order and
 * either builds the binding with all of them or throws naming the first ID it could not find. The
 * root itself fills the createLeagueCard field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemLobbyMyTeamsCreateLeagueBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as createLeagueCard; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Typed as plain View, so any view class carrying the blue_container ID satisfies the lookup;
   * the same holds for divider.
   */
  @NonNull
  public final View blueContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout createLeagueCard;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout teamCard;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamSportIcon;

  @NonNull
  public final ImageView trophy;

  private ListItemLobbyMyTeamsCreateLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull View blueContainer,
      @NonNull ImageView closeButton, @NonNull LinearLayout createLeagueCard,
      @NonNull View divider, @NonNull ConstraintLayout teamCard, @NonNull TextView teamName,
      @NonNull ImageView teamSportIcon, @NonNull ImageView trophy) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blueContainer = blueContainer;
    this.closeButton = closeButton;
    this.createLeagueCard = createLeagueCard;
    this.divider = divider;
    this.teamCard = teamCard;
    this.teamName = teamName;
    this.teamSportIcon = teamSportIcon;
    this.trophy = trophy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyTeamsCreateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMyTeamsCreateLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; it only uses parent for layout
    // params, and attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_lobby_my_teams_create_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyTeamsCreateLeagueBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only decides which ID the error names: if both avatar and trophy are missing,
    // only avatar is reported, because the block exits at the first null.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blue_container;
      View blueContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The card is the root, cast without a lookup; id still holds R.id.close_button here, but no
      // check follows until it is reassigned for the divider.
      LinearLayout createLeagueCard = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.team_card;
      ConstraintLayout teamCard = ViewBindings.findChildViewById(rootView, id);
      if (teamCard == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_sport_icon;
      ImageView teamSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamSportIcon == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups have succeeded, so a wrong root type
      // surfaces as ClassCastException rather than a missing-ID message.
      return new ListItemLobbyMyTeamsCreateLeagueBinding((LinearLayout) rootView, avatar,
          blueContainer, closeButton, createLeagueCard, divider, teamCard, teamName, teamSportIcon,
          trophy);
    }
    // Reached only through a break, with id naming the missing child; getResourceName turns it
    // into "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
