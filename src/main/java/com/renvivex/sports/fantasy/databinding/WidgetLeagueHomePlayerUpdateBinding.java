/*
 * Wraps the views of the widget_league_home_player_update layout in one object whose public fields
 * give typed access to the player's name, photo, team-and-position line, update byline, title and
 * content container. inflate adds the layout's views into a parent supplied by the caller and then
 * passes that parent to bind. bind looks up each child by id in a fixed order, then either builds
 * the holder or throws, naming the first id it did not find. getRoot returns whatever view bind
 * received.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetLeagueHomePlayerUpdateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ShapeableImageView playerPhoto;

  @NonNull
  public final TextView playerTeamAndPosition;

  @NonNull
  public final TextView playerUpdateByline;

  @NonNull
  public final ConstraintLayout playerUpdateContent;

  @NonNull
  public final TextView playerUpdateTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every view it passes here for null.
   */
  private WidgetLeagueHomePlayerUpdateBinding(@NonNull View rootView, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull TextView playerTeamAndPosition,
      @NonNull TextView playerUpdateByline, @NonNull ConstraintLayout playerUpdateContent,
      @NonNull TextView playerUpdateTitle) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.playerTeamAndPosition = playerTeamAndPosition;
    this.playerUpdateByline = playerUpdateByline;
    this.playerUpdateContent = playerUpdateContent;
    this.playerUpdateTitle = playerUpdateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated straight into parent, not into a new detached view. The two-argument
   * LayoutInflater.inflate with a non-null root attaches the new views to that root, so parent
   * becomes the binding's root and must already be the container the views should live in.
   */
  @NonNull
  public static WidgetLeagueHomePlayerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with "parent" as the message, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_league_home_player_update, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLeagueHomePlayerUpdateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and is set before each lookup, so after a break it
    // still holds the id that was not found. For example, if player_name is found but player_photo
    // is not, the exception names player_photo.
    int id;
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

      id = R.id.player_update_byline;
      TextView playerUpdateByline = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdateByline == null) {
        break missingId;
      }

      id = R.id.player_update_content;
      ConstraintLayout playerUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdateContent == null) {
        break missingId;
      }

      id = R.id.player_update_title;
      TextView playerUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdateTitle == null) {
        break missingId;
      }

      return new WidgetLeagueHomePlayerUpdateBinding(rootView, playerName, playerPhoto,
          playerTeamAndPosition, playerUpdateByline, playerUpdateContent, playerUpdateTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The missing view is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
