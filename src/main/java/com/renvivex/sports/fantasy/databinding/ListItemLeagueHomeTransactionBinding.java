/*
 * Binds one transaction row of the league home screen, giving typed access to fourteen views:
 * thirteen children looked up by id, plus the root itself exposed a second time as container. The
 * two inflate methods inflate the transaction layout and hand the root to bind, and bind can also
 * wrap a row view that was inflated elsewhere. bind checks the children in a fixed order, and the
 * first one it cannot find ends the lookups with an exception naming that id. The added player,
 * dropped player and two team groups each have their own name and detail fields, so a caller fills
 * in each group separately.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of list_item_league_home_transaction (older app): one add/drop or trade of the
 * transactions card.
 */
public final class ListItemLeagueHomeTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addedPlayer;

  @NonNull
  public final TextView addedPlayerInfo;

  @NonNull
  public final TextView addedPlayerName;

  /**
   * Not a child lookup: bind sets this to the root view cast to LinearLayout, so container and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout droppedPlayer;

  @NonNull
  public final TextView droppedPlayerInfo;

  @NonNull
  public final TextView droppedPlayerName;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final LinearLayout team2;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView timestamp;

  /**
   * Private, so instances come only from bind. The argument list mixes many same-typed views, so
   * swapping two TextView or LinearLayout arguments would still compile; the order here must match
   * the order bind passes them in.
   */
  private ListItemLeagueHomeTransactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addedPlayer, @NonNull TextView addedPlayerInfo, @NonNull TextView addedPlayerName, @NonNull LinearLayout container, @NonNull LinearLayout droppedPlayer, @NonNull TextView droppedPlayerInfo, @NonNull TextView droppedPlayerName, @NonNull TextView header, @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull TextView team1Name, @NonNull LinearLayout team2, @NonNull TextView team2Name, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.addedPlayer = addedPlayer;
    this.addedPlayerInfo = addedPlayerInfo;
    this.addedPlayerName = addedPlayerName;
    this.container = container;
    this.droppedPlayer = droppedPlayer;
    this.droppedPlayerInfo = droppedPlayerInfo;
    this.droppedPlayerName = droppedPlayerName;
    this.header = header;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.team1Name = team1Name;
    this.team2 = team2;
    this.team2Name = team2Name;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout parameters; addView
    // below attaches only on request, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.list_item_league_home_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup records its id and breaks out past the constructor to the
    // throw; for example, if added_player is present but added_player_info is absent, id is
    // R.id.added_player_info and none of the later views are checked.
    missingId: {
      // findChildViewById is generic, so the declared type acts as a cast: a view of another type
      // under this id throws ClassCastException here instead of producing null.
      LinearLayout addedPlayer = ViewBindings.findChildViewById(rootView, R.id.added_player);
      if (addedPlayer == null) {
        id = R.id.added_player;
        break missingId;
      }

      TextView addedPlayerInfo = ViewBindings.findChildViewById(rootView, R.id.added_player_info);
      if (addedPlayerInfo == null) {
        id = R.id.added_player_info;
        break missingId;
      }

      TextView addedPlayerName = ViewBindings.findChildViewById(rootView, R.id.added_player_name);
      if (addedPlayerName == null) {
        id = R.id.added_player_name;
        break missingId;
      }

      // The cast runs after the three added-player checks, so a root that is not a LinearLayout
      // throws ClassCastException at this point, before any dropped-player or team view is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      LinearLayout droppedPlayer = ViewBindings.findChildViewById(rootView, R.id.dropped_player);
      if (droppedPlayer == null) {
        id = R.id.dropped_player;
        break missingId;
      }

      TextView droppedPlayerInfo = ViewBindings.findChildViewById(rootView, R.id.dropped_player_info);
      if (droppedPlayerInfo == null) {
        id = R.id.dropped_player_info;
        break missingId;
      }

      TextView droppedPlayerName = ViewBindings.findChildViewById(rootView, R.id.dropped_player_name);
      if (droppedPlayerName == null) {
        id = R.id.dropped_player_name;
        break missingId;
      }

      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageView logo1 = ViewBindings.findChildViewById(rootView, R.id.logo1);
      if (logo1 == null) {
        id = R.id.logo1;
        break missingId;
      }

      ImageView logo2 = ViewBindings.findChildViewById(rootView, R.id.logo2);
      if (logo2 == null) {
        id = R.id.logo2;
        break missingId;
      }

      TextView team1Name = ViewBindings.findChildViewById(rootView, R.id.team1_name);
      if (team1Name == null) {
        id = R.id.team1_name;
        break missingId;
      }

      LinearLayout team2 = ViewBindings.findChildViewById(rootView, R.id.team2);
      if (team2 == null) {
        id = R.id.team2;
        break missingId;
      }

      TextView team2Name = ViewBindings.findChildViewById(rootView, R.id.team2_name);
      if (team2Name == null) {
        id = R.id.team2_name;
        break missingId;
      }

      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        id = R.id.timestamp;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, which is why the two
      // fields always refer to the same view.
      return new ListItemLeagueHomeTransactionBinding((LinearLayout) rootView, addedPlayer, addedPlayerInfo, addedPlayerName, container, droppedPlayer, droppedPlayerInfo, droppedPlayerName, header, logo1, logo2, team1Name, team2, team2Name, timestamp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
