/*
 * Binds a player update layout: name, team-and-position, byline and title TextViews, a
 * ShapeableImageView photo inside a FrameLayout container, and a LinearLayout content area.
 * inflate adds the layout's views to a non-null parent and binds from that parent. bind resolves
 * the seven ids in a fixed order and builds the holder only when all of them are found. Otherwise
 * it throws with the resource name of the first missing one.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetPlayerUpdateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ShapeableImageView playerPhoto;

  /**
   * Both the photo and its container are bound. A view of another type under
   * player_photo_container makes bind throw ClassCastException when it assigns the lookup result
   * to this FrameLayout-typed local.
   */
  @NonNull
  public final FrameLayout playerPhotoContainer;

  @NonNull
  public final TextView playerTeamAndPosition;

  @NonNull
  public final TextView playerUpdateByline;

  /**
   * This binding types player_update_content as a LinearLayout, while the league-home update
   * binding types the same id as a ConstraintLayout. Passing one layout's root to the other's bind
   * fails on that id's type.
   */
  @NonNull
  public final LinearLayout playerUpdateContent;

  @NonNull
  public final TextView playerUpdateTitle;

  private WidgetPlayerUpdateBinding(@NonNull View rootView, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull FrameLayout playerPhotoContainer,
      @NonNull TextView playerTeamAndPosition, @NonNull TextView playerUpdateByline,
      @NonNull LinearLayout playerUpdateContent, @NonNull TextView playerUpdateTitle) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.playerPhotoContainer = playerPhotoContainer;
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

  @NonNull
  public static WidgetPlayerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind searches parent, so parent
    // is both the container and the root of the binding.
    inflater.inflate(R.layout.widget_player_update, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayerUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If player_photo_container is absent while player_name and
    // player_photo are present, id still holds R.id.player_photo_container at the break, and the
    // four later ids are never tried.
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

      id = R.id.player_photo_container;
      FrameLayout playerPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPhotoContainer == null) {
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
      LinearLayout playerUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdateContent == null) {
        break missingId;
      }

      id = R.id.player_update_title;
      TextView playerUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdateTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded on this path, so every view passed to the private constructor
      // is non-null.
      return new WidgetPlayerUpdateBinding(rootView, playerName, playerPhoto, playerPhotoContainer,
          playerTeamAndPosition, playerUpdateByline, playerUpdateContent, playerUpdateTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
