/*
 * Wraps the view tree of the list_item_draft_room_round_round_break layout in an object holding
 * one TextView and the root RelativeLayout. Either inflate overload builds the tree and passes its
 * root to bind. bind finds draft_room_round_break by ID, then casts the root to RelativeLayout for
 * both rootView and draftRoomTeamContainer. Because there is only one lookup, any missing-view
 * exception from bind always names draft_room_round_break.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftRoomRoundRoundBreakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView draftRoomRoundBreak;

  /**
   * The same RelativeLayout as rootView, filled by a cast of the root rather than a search.
   */
  @NonNull
  public final RelativeLayout draftRoomTeamContainer;

  private ListItemDraftRoomRoundRoundBreakBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView draftRoomRoundBreak, @NonNull RelativeLayout draftRoomTeamContainer) {
    this.rootView = rootView;
    this.draftRoomRoundBreak = draftRoomRoundBreak;
    this.draftRoomTeamContainer = draftRoomTeamContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomRoundRoundBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomRoundRoundBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_round_round_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomRoundRoundBreakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.draft_room_round_break;
      TextView draftRoomRoundBreak = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomRoundBreak == null) {
        break missingId;
      }

      // Runs only after the text was found. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout draftRoomTeamContainer = (RelativeLayout) rootView;

      return new ListItemDraftRoomRoundRoundBreakBinding((RelativeLayout) rootView,
          draftRoomRoundBreak, draftRoomTeamContainer);
    }
    // id was set once, so this message can only name draft_room_round_break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
