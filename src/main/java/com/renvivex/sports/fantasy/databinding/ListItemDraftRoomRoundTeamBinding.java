/*
 * Wraps the view tree of the list_item_draft_room_round_team layout in an object with final fields
 * for a Material ShapeableImageView logo, a name TextView and a FrameLayout highlight. Either
 * inflate overload builds the tree from the layout and passes its root to bind. bind looks up the
 * logo and name, casts the root to ConstraintLayout for draftRoomTeamContainer, then looks up the
 * highlight. The root is therefore held in both rootView and draftRoomTeamContainer. The first
 * child not found ends the bind with an exception naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemDraftRoomRoundTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView draftRoomRoundTeamLogo;

  @NonNull
  public final TextView draftRoomRoundTeamName;

  /**
   * Same ConstraintLayout as rootView, taken by casting the root instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout draftRoomTeamContainer;

  @NonNull
  public final FrameLayout draftRoomTeamHighlight;

  private ListItemDraftRoomRoundTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView draftRoomRoundTeamLogo, @NonNull TextView draftRoomRoundTeamName,
      @NonNull ConstraintLayout draftRoomTeamContainer,
      @NonNull FrameLayout draftRoomTeamHighlight) {
    this.rootView = rootView;
    this.draftRoomRoundTeamLogo = draftRoomRoundTeamLogo;
    this.draftRoomRoundTeamName = draftRoomRoundTeamName;
    this.draftRoomTeamContainer = draftRoomTeamContainer;
    this.draftRoomTeamHighlight = draftRoomTeamHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomRoundTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomRoundTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_round_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomRoundTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.draft_room_round_team_logo;
      // The field is a ShapeableImageView, so a logo view of a plainer image type throws
      // ClassCastException at this assignment instead of returning null.
      ShapeableImageView draftRoomRoundTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomRoundTeamLogo == null) {
        break missingId;
      }

      id = R.id.draft_room_round_team_name;
      TextView draftRoomRoundTeamName = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomRoundTeamName == null) {
        break missingId;
      }

      // The cast sits between the name and highlight lookups. A non-ConstraintLayout root throws
      // ClassCastException before draft_room_team_highlight is checked.
      ConstraintLayout draftRoomTeamContainer = (ConstraintLayout) rootView;

      id = R.id.draft_room_team_highlight;
      // If the logo and name exist but this returns null, the exception names
      // draft_room_team_highlight, the last ID assigned.
      FrameLayout draftRoomTeamHighlight = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamHighlight == null) {
        break missingId;
      }

      return new ListItemDraftRoomRoundTeamBinding((ConstraintLayout) rootView,
          draftRoomRoundTeamLogo, draftRoomRoundTeamName, draftRoomTeamContainer,
          draftRoomTeamHighlight);
    }
    // id holds the ID of the child that was missing, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
