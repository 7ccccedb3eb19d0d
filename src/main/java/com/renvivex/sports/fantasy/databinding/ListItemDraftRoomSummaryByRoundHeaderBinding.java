/*
 * Wraps the view tree of the list_item_draft_room_summary_by_round_header layout in an object
 * holding the root LinearLayout and one TextView. Either inflate overload builds the tree and
 * passes the root to bind. bind looks up draft_room_by_round_round_number and passes it, with the
 * root, to the private constructor. With a single lookup, a missing-view exception from bind can
 * only name that one ID.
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

public final class ListItemDraftRoomSummaryByRoundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView draftRoomByRoundRoundNumber;

  private ListItemDraftRoomSummaryByRoundHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftRoomByRoundRoundNumber) {
    this.rootView = rootView;
    this.draftRoomByRoundRoundNumber = draftRoomByRoundRoundNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_summary_by_round_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.draft_room_by_round_round_number;
      TextView draftRoomByRoundRoundNumber = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomByRoundRoundNumber == null) {
        break missingId;
      }

      // The cast runs only after the text was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemDraftRoomSummaryByRoundHeaderBinding((LinearLayout) rootView,
          draftRoomByRoundRoundNumber);
    }
    // id was assigned once, so this message always names draft_room_by_round_round_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
