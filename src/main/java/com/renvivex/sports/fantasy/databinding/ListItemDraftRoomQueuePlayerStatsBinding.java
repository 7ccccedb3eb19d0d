/*
 * Wraps the view tree of the list_item_draft_room_queue_player_stats layout in an object with
 * final fields for three TextViews and two LinearLayouts. The TextViews are draft_dequeue_player,
 * draft_room_pick_player and draft_view_player_profile, and the LinearLayouts are stat_titles and
 * stat_values. Either inflate overload builds the tree from that layout and passes its root to
 * bind. bind looks up the five children in that order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first child not found aborts the bind with an
 * exception naming its resource ID.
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

public final class ListItemDraftRoomQueuePlayerStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first child bind looks up. If it is absent, the exception names draft_dequeue_player,
   * whatever else is missing.
   */
  @NonNull
  public final TextView draftDequeuePlayer;

  @NonNull
  public final TextView draftRoomPickPlayer;

  @NonNull
  public final TextView draftViewPlayerProfile;

  /**
   * Typed as LinearLayout, so a stat_titles view of any other type throws ClassCastException in
   * bind when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout statTitles;

  @NonNull
  public final LinearLayout statValues;

  private ListItemDraftRoomQueuePlayerStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftDequeuePlayer, @NonNull TextView draftRoomPickPlayer,
      @NonNull TextView draftViewPlayerProfile, @NonNull LinearLayout statTitles,
      @NonNull LinearLayout statValues) {
    this.rootView = rootView;
    this.draftDequeuePlayer = draftDequeuePlayer;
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
  public static ListItemDraftRoomQueuePlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomQueuePlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_queue_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomQueuePlayerStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. A null result breaks out with id still set to
      // this child's ID.
      id = R.id.draft_dequeue_player;
      TextView draftDequeuePlayer = ViewBindings.findChildViewById(rootView, id);
      if (draftDequeuePlayer == null) {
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

      // Passing this last check means all five children exist, and only then is the root cast and
      // the binding built.
      id = R.id.stat_values;
      LinearLayout statValues = ViewBindings.findChildViewById(rootView, id);
      if (statValues == null) {
        break missingId;
      }

      return new ListItemDraftRoomQueuePlayerStatsBinding((LinearLayout) rootView,
          draftDequeuePlayer, draftRoomPickPlayer, draftViewPlayerProfile, statTitles, statValues);
    }
    // If only stat_values is missing, id still holds its value, so the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
