/*
 * Binds the right-side player panel of a scoring preview, with the same seven views as the left
 * panel: odds, injured tag container, info, matchup, name, photo and projected points. inflate
 * adds the widget_scoring_preview_right_player layout into the given parent and binds that parent,
 * which becomes the root. bind looks the children up by ID in declaration order and returns a
 * binding only when every one exists. Otherwise it throws, naming the first ID it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetScoringPreviewRightPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gameOdds;

  @NonNull
  public final LinearLayout injuredTag;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerMatchup;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ShapeableImageView playerPhoto;

  @NonNull
  public final TextView projectPts;

  private WidgetScoringPreviewRightPlayerBinding(@NonNull View rootView,
      @NonNull TextView gameOdds, @NonNull LinearLayout injuredTag, @NonNull TextView playerInfo,
      @NonNull TextView playerMatchup, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull TextView projectPts) {
    this.rootView = rootView;
    this.gameOdds = gameOdds;
    this.injuredTag = injuredTag;
    this.playerInfo = playerInfo;
    this.playerMatchup = playerMatchup;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.projectPts = projectPts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScoringPreviewRightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the views are inflated into it and it becomes the
    // binding's root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_scoring_preview_right_player, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetScoringPreviewRightPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break carries the failing ID out of the block. If
    // everything up to player_name resolves but player_photo is absent, the project_pts lookup
    // never runs and the exception reports player_photo.
    missingId: {
      id = R.id.game_odds;
      TextView gameOdds = ViewBindings.findChildViewById(rootView, id);
      if (gameOdds == null) {
        break missingId;
      }

      id = R.id.injured_tag;
      LinearLayout injuredTag = ViewBindings.findChildViewById(rootView, id);
      if (injuredTag == null) {
        break missingId;
      }

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_matchup;
      TextView playerMatchup = ViewBindings.findChildViewById(rootView, id);
      if (playerMatchup == null) {
        break missingId;
      }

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

      id = R.id.project_pts;
      TextView projectPts = ViewBindings.findChildViewById(rootView, id);
      if (projectPts == null) {
        break missingId;
      }

      return new WidgetScoringPreviewRightPlayerBinding(rootView, gameOdds, injuredTag, playerInfo,
          playerMatchup, playerName, playerPhoto, projectPts);
    }
    // The numeric ID is converted to its resource name so the exception message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
