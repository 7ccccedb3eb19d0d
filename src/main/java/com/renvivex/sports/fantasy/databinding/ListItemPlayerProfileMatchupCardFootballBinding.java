/*
 * Holds direct references to every view of a matchup card so callers can set its text and images
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id and hands them all to the private constructor.
 * bind can also wrap a tree the caller already inflated. The card root also serves as the cardView
 * field, so both references point to one object. A missing child stops construction with a
 * NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileMatchupCardFootballBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView byeLabel;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView noRankDash;

  @NonNull
  public final TextView noWeatherDash;

  @NonNull
  public final ImageView oppLogo;

  @NonNull
  public final TextView oppPpg;

  @NonNull
  public final TextView oppRecord;

  @NonNull
  public final TextView rankVsPos;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView week;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ListItemPlayerProfileMatchupCardFootballBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView byeLabel, @NonNull MaterialCardView cardView, @NonNull TextView noRankDash,
      @NonNull TextView noWeatherDash, @NonNull ImageView oppLogo, @NonNull TextView oppPpg,
      @NonNull TextView oppRecord, @NonNull TextView rankVsPos, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView weather, @NonNull TextView weatherDescription,
      @NonNull ImageView weatherIcon, @NonNull TextView week) {
    this.rootView = rootView;
    this.byeLabel = byeLabel;
    this.cardView = cardView;
    this.noRankDash = noRankDash;
    this.noWeatherDash = noWeatherDash;
    this.oppLogo = oppLogo;
    this.oppPpg = oppPpg;
    this.oppRecord = oppRecord;
    this.rankVsPos = rankVsPos;
    this.time = time;
    this.title = title;
    this.weather = weather;
    this.weatherDescription = weatherDescription;
    this.weatherIcon = weatherIcon;
    this.week = week;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardFootballBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardFootballBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. The manual addView below keeps the return value the card root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.list_item_player_profile_matchup_card_football, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardFootballBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Children are checked in alphabetical id order. If both title and week are absent, the error
    // names title, and week is never looked up.
    missingId: {
      id = R.id.bye_label;
      TextView byeLabel = ViewBindings.findChildViewById(rootView, id);
      if (byeLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a MaterialCardView throws
      // ClassCastException here, after bye_label was found but before later children are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.no_rank_dash;
      TextView noRankDash = ViewBindings.findChildViewById(rootView, id);
      if (noRankDash == null) {
        break missingId;
      }

      id = R.id.no_weather_dash;
      TextView noWeatherDash = ViewBindings.findChildViewById(rootView, id);
      if (noWeatherDash == null) {
        break missingId;
      }

      id = R.id.opp_logo;
      ImageView oppLogo = ViewBindings.findChildViewById(rootView, id);
      if (oppLogo == null) {
        break missingId;
      }

      id = R.id.opp_ppg;
      TextView oppPpg = ViewBindings.findChildViewById(rootView, id);
      if (oppPpg == null) {
        break missingId;
      }

      id = R.id.opp_record;
      TextView oppRecord = ViewBindings.findChildViewById(rootView, id);
      if (oppRecord == null) {
        break missingId;
      }

      id = R.id.rank_vs_pos;
      TextView rankVsPos = ViewBindings.findChildViewById(rootView, id);
      if (rankVsPos == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_description;
      TextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast already succeeded at cardView.
      return new ListItemPlayerProfileMatchupCardFootballBinding((MaterialCardView) rootView,
          byeLabel, cardView, noRankDash, noWeatherDash, oppLogo, oppPpg, oppRecord, rankVsPos,
          time, title, weather, weatherDescription, weatherIcon, week);
    }
    // Reached only by a break, with id holding the id whose lookup returned null. getResourceName
    // expands it into the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
