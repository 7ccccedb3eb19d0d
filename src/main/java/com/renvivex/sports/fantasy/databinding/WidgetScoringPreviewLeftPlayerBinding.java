/*
 * Binds the left-side player panel of a scoring preview: odds, an injured tag container, info,
 * matchup, name, photo and projected points. inflate adds the widget_scoring_preview_left_player
 * layout into the given parent and binds that parent, so getRoot returns the caller's ViewGroup.
 * bind resolves the seven children by ID in the order their fields are declared. It builds the
 * binding only if all are present, and otherwise throws with the resource name of the first
 * missing ID.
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

public final class WidgetScoringPreviewLeftPlayerBinding implements ViewBinding {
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

  private WidgetScoringPreviewLeftPlayerBinding(@NonNull View rootView,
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
  public static WidgetScoringPreviewLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with the message "parent" because the views are inflated straight
    // into it and it is used as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_scoring_preview_left_player, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetScoringPreviewLeftPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the missing view's ID in id for the error
    // message. For example, if game_odds, injured_tag and player_info resolve but player_matchup
    // does not, the remaining three lookups are skipped and the exception names player_matchup.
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

      return new WidgetScoringPreviewLeftPlayerBinding(rootView, gameOdds, injuredTag, playerInfo,
          playerMatchup, playerName, playerPhoto, projectPts);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception identifies the
    // view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
