/*
 * Wraps the view tree of the list_item_draft_room_summary_by_round layout in an object with final
 * fields for a pick number TextView, a DraftPlayerCell and a team name TextView. Either inflate
 * overload builds the tree from the layout and passes its root to bind. bind looks up the three
 * children in that order and passes them, with the root cast to FrameLayout, to the private
 * constructor. The first child not found ends the bind with an exception naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.draftroom.DraftPlayerCell;

public final class ListItemDraftRoomSummaryByRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pickNumber;

  @NonNull
  public final DraftPlayerCell playerCell;

  @NonNull
  public final TextView teamName;

  private ListItemDraftRoomSummaryByRoundBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pickNumber, @NonNull DraftPlayerCell playerCell,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.pickNumber = pickNumber;
    this.playerCell = playerCell;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done below when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_summary_by_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The order of lookups decides the error. If pick_number and team_name are both missing,
      // only pick_number is reported.
      id = R.id.pick_number;
      TextView pickNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickNumber == null) {
        break missingId;
      }

      // A view with this ID that is not a DraftPlayerCell throws ClassCastException at the
      // assignment rather than taking the missing-view path.
      id = R.id.player_cell;
      DraftPlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ListItemDraftRoomSummaryByRoundBinding((FrameLayout) rootView, pickNumber,
          playerCell, teamName);
    }
    // If only team_name is missing, id still holds its value, so the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
