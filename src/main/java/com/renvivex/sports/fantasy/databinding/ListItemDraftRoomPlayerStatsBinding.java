/*
 * Wraps the view tree of the list_item_draft_room_player_stats layout in an object with final
 * fields for three TextViews and two LinearLayouts. The TextViews are draft_enqueue_player,
 * draft_room_pick_player and draft_view_player_profile, and the LinearLayouts are stat_titles and
 * stat_values. Either inflate overload builds the tree from the layout and hands its root to bind.
 * bind looks up the five children in that order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first child that cannot be found aborts the bind
 * with an exception naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftRoomPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView draftEnqueuePlayer;

  @NonNull
  public final TextView draftRoomPickPlayer;

  @NonNull
  public final TextView draftViewPlayerProfile;

  /**
   * Declared as a LinearLayout, so bind needs the stat_titles view to be a LinearLayout. Any other
   * view type throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout statTitles;

  @NonNull
  public final LinearLayout statValues;

  private ListItemDraftRoomPlayerStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftEnqueuePlayer, @NonNull TextView draftRoomPickPlayer,
      @NonNull TextView draftViewPlayerProfile, @NonNull LinearLayout statTitles,
      @NonNull LinearLayout statValues) {
    this.rootView = rootView;
    this.draftEnqueuePlayer = draftEnqueuePlayer;
    this.draftRoomPickPlayer = draftRoomPickPlayer;
    this.draftViewPlayerProfile = draftViewPlayerProfile;
    this.statTitles = statTitles;
    this.statValues = statValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Inflation never attaches here, and the check below
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomPlayerStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The three TextView lookups come first. If the enqueue text and stat_values are both
      // absent, the exception names draft_enqueue_player, because the search stops at the first
      // miss.
      id = R.id.draft_enqueue_player;
      TextView draftEnqueuePlayer = ViewBindings.findChildViewById(rootView, id);
      if (draftEnqueuePlayer == null) {
        break missingId;
      }

      id = R.id.draft_room_pick_player;
      TextView draftRoomPickPlayer = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomPickPlayer == null) {
        break missingId;
      }

      id = R.id.draft_view_player_profile;
      TextView draftViewPlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (draftViewPlayerProfile == null) {
        break missingId;
      }

      id = R.id.stat_titles;
      LinearLayout statTitles = ViewBindings.findChildViewById(rootView, id);
      if (statTitles == null) {
        break missingId;
      }

      // stat_values is the last lookup, so reaching the constructor means all five children were
      // found. The root is cast only after that point.
      id = R.id.stat_values;
      LinearLayout statValues = ViewBindings.findChildViewById(rootView, id);
      if (statValues == null) {
        break missingId;
      }

      return new ListItemDraftRoomPlayerStatsBinding((LinearLayout) rootView, draftEnqueuePlayer,
          draftRoomPickPlayer, draftViewPlayerProfile, statTitles, statValues);
    }
    // id holds the ID that failed. If only draft_view_player_profile is missing, that resource
    // name ends the message, since id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
