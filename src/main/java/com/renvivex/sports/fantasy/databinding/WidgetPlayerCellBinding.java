/*
 * Holds typed references to a player row's four text views (extra, info set 1, lineup info and
 * name) and ten status ImageViews. inflate attaches the layout's views into a parent supplied by
 * the caller and binds from it, so that parent is the root. bind looks up all fourteen ids in a
 * fixed order and stops at the first absent one. A missing status icon therefore makes the whole
 * binding fail instead of leaving a null field, and any instance a caller holds has every public
 * field non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetPlayerCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerExtra;

  @NonNull
  public final TextView playerInfoSet1;

  @NonNull
  public final TextView playerLineupInfo;

  @NonNull
  public final TextView playerName;

  /**
   * Each of the ten status fields is a separate ImageView bound from its own id. The binding only
   * holds the references and sets no image or visibility on them.
   */
  @NonNull
  public final ImageView statusCold;

  @NonNull
  public final ImageView statusComingOffIl;

  @NonNull
  public final ImageView statusComingOffMinors;

  @NonNull
  public final ImageView statusHotPlayer;

  @NonNull
  public final ImageView statusInactive;

  @NonNull
  public final ImageView statusInjury;

  @NonNull
  public final ImageView statusMinors;

  @NonNull
  public final ImageView statusNews;

  @NonNull
  public final ImageView statusPitching;

  @NonNull
  public final ImageView statusVideo;

  /**
   * The constructor is private. Its arguments arrive in the same order bind looks them up, and
   * there is no null check here because bind has already checked each one.
   */
  private WidgetPlayerCellBinding(@NonNull View rootView, @NonNull TextView playerExtra,
      @NonNull TextView playerInfoSet1, @NonNull TextView playerLineupInfo,
      @NonNull TextView playerName, @NonNull ImageView statusCold,
      @NonNull ImageView statusComingOffIl, @NonNull ImageView statusComingOffMinors,
      @NonNull ImageView statusHotPlayer, @NonNull ImageView statusInactive,
      @NonNull ImageView statusInjury, @NonNull ImageView statusMinors,
      @NonNull ImageView statusNews, @NonNull ImageView statusPitching,
      @NonNull ImageView statusVideo) {
    this.rootView = rootView;
    this.playerExtra = playerExtra;
    this.playerInfoSet1 = playerInfoSet1;
    this.playerLineupInfo = playerLineupInfo;
    this.playerName = playerName;
    this.statusCold = statusCold;
    this.statusComingOffIl = statusComingOffIl;
    this.statusComingOffMinors = statusComingOffMinors;
    this.statusHotPlayer = statusHotPlayer;
    this.statusInactive = statusInactive;
    this.statusInjury = statusInjury;
    this.statusMinors = statusMinors;
    this.statusNews = statusNews;
    this.statusPitching = statusPitching;
    this.statusVideo = statusVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null and becomes the root: the layout's views are appended to it, and the
   * same parent is handed to bind.
   */
  @NonNull
  public static WidgetPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind searches all of parent. If parent already holds views with these ids, bind may resolve
    // those instead of the newly inflated ones.
    inflater.inflate(R.layout.widget_player_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayerCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // failed. With all four text views present but status_cold absent, the message names
    // status_cold, and none of the nine later status icons are looked up.
    missingId: {
      id = R.id.player_extra;
      TextView playerExtra = ViewBindings.findChildViewById(rootView, id);
      if (playerExtra == null) {
        break missingId;
      }

      id = R.id.player_info_set_1;
      TextView playerInfoSet1 = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoSet1 == null) {
        break missingId;
      }

      id = R.id.player_lineup_info;
      TextView playerLineupInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerLineupInfo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.status_cold;
      ImageView statusCold = ViewBindings.findChildViewById(rootView, id);
      if (statusCold == null) {
        break missingId;
      }

      id = R.id.status_coming_off_il;
      ImageView statusComingOffIl = ViewBindings.findChildViewById(rootView, id);
      if (statusComingOffIl == null) {
        break missingId;
      }

      id = R.id.status_coming_off_minors;
      ImageView statusComingOffMinors = ViewBindings.findChildViewById(rootView, id);
      if (statusComingOffMinors == null) {
        break missingId;
      }

      id = R.id.status_hot_player;
      ImageView statusHotPlayer = ViewBindings.findChildViewById(rootView, id);
      if (statusHotPlayer == null) {
        break missingId;
      }

      id = R.id.status_inactive;
      ImageView statusInactive = ViewBindings.findChildViewById(rootView, id);
      if (statusInactive == null) {
        break missingId;
      }

      id = R.id.status_injury;
      ImageView statusInjury = ViewBindings.findChildViewById(rootView, id);
      if (statusInjury == null) {
        break missingId;
      }

      id = R.id.status_minors;
      ImageView statusMinors = ViewBindings.findChildViewById(rootView, id);
      if (statusMinors == null) {
        break missingId;
      }

      id = R.id.status_news;
      ImageView statusNews = ViewBindings.findChildViewById(rootView, id);
      if (statusNews == null) {
        break missingId;
      }

      id = R.id.status_pitching;
      ImageView statusPitching = ViewBindings.findChildViewById(rootView, id);
      if (statusPitching == null) {
        break missingId;
      }

      id = R.id.status_video;
      ImageView statusVideo = ViewBindings.findChildViewById(rootView, id);
      if (statusVideo == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned a view, so every field of the
      // new binding is non-null.
      return new WidgetPlayerCellBinding(rootView, playerExtra, playerInfoSet1, playerLineupInfo,
          playerName, statusCold, statusComingOffIl, statusComingOffMinors, statusHotPlayer,
          statusInactive, statusInjury, statusMinors, statusNews, statusPitching, statusVideo);
    }
    // Only the one id that failed is reported, and later ids are not checked. Adding one missing
    // view can therefore reveal the next missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
