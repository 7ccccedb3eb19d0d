/*
 * Binds the team row of the lobby team list to typed fields. The row is a LinearLayout root with a
 * team card, logo, team name, league name, sport icon with border and container, and expired and
 * pending icons. The inflate overloads create the tree and pass it to bind. bind resolves nine
 * child IDs in order and throws with the first missing one's name. Unlike some sibling bindings,
 * no field repeats the root, so every public field comes from a lookup.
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

public final class ListItemLobbyMyTeamsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * expiredIcon and pendingIcon are both required in the layout; bind fails if either is absent,
   * whatever state the row later shows.
   */
  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final ImageView pendingIcon;

  /**
   * sportIconBorder and sportIconContainer are typed as plain View, so only the ID has to match,
   * not the view class.
   */
  @NonNull
  public final View sportIconBorder;

  @NonNull
  public final View sportIconContainer;

  @NonNull
  public final ConstraintLayout teamCard;

  @NonNull
  public final ShapeableImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamSportIcon;

  private ListItemLobbyMyTeamsTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expiredIcon, @NonNull TextView leagueName, @NonNull ImageView pendingIcon,
      @NonNull View sportIconBorder, @NonNull View sportIconContainer,
      @NonNull ConstraintLayout teamCard, @NonNull ShapeableImageView teamLogo,
      @NonNull TextView teamName, @NonNull ImageView teamSportIcon) {
    this.rootView = rootView;
    this.expiredIcon = expiredIcon;
    this.leagueName = leagueName;
    this.pendingIcon = pendingIcon;
    this.sportIconBorder = sportIconBorder;
    this.sportIconContainer = sportIconContainer;
    this.teamCard = teamCard;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamSportIcon = teamSportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyTeamsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMyTeamsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done explicitly below, and asking for it with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.list_item_lobby_my_teams_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyTeamsTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was missing, and
    // control falls through to the error below; success returns from inside the block.
    missingId: {
      id = R.id.expired_icon;
      ImageView expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.pending_icon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) {
        break missingId;
      }

      id = R.id.sport_icon_border;
      View sportIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (sportIconBorder == null) {
        break missingId;
      }

      id = R.id.sport_icon_container;
      View sportIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportIconContainer == null) {
        break missingId;
      }

      // team_card and team_name also appear in the create-league binding; each lookup searches
      // only under this rootView, so matching IDs in other items do not clash.
      id = R.id.team_card;
      ConstraintLayout teamCard = ViewBindings.findChildViewById(rootView, id);
      if (teamCard == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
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

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // class throws ClassCastException here.
      return new ListItemLobbyMyTeamsTeamBinding((LinearLayout) rootView, expiredIcon, leagueName,
          pendingIcon, sportIconBorder, sportIconContainer, teamCard, teamLogo, teamName,
          teamSportIcon);
    }
    // Example: a layout lacking league_name breaks out with id at R.id.league_name, and the
    // message ends in ":id/league_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
