/*
 * Wraps one inflated draft-room summary row so callers reach its player cell, eligibility text and
 * roster-position text through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order, gives up at the first one absent,
 * and reuses the root itself as the row container rather than searching for it.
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
import com.renvivex.sports.fantasy.view.draftroom.DraftPlayerCell;

public final class ListItemDraftRoomSummaryByTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraftPlayerCell playerCell;

  @NonNull
  public final TextView playerEligibility;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child, so
   * getRoot() and this field always refer to one view.
   */
  @NonNull
  public final RelativeLayout playerRoserRowContainer;

  @NonNull
  public final TextView playerRosterPos;

  private ListItemDraftRoomSummaryByTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull DraftPlayerCell playerCell, @NonNull TextView playerEligibility,
      @NonNull RelativeLayout playerRoserRowContainer, @NonNull TextView playerRosterPos) {
    this.rootView = rootView;
    this.playerCell = playerCell;
    this.playerEligibility = playerEligibility;
    this.playerRoserRowContainer = playerRoserRowContainer;
    this.playerRosterPos = playerRosterPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a parent at inflation time, so
    // its layout_* attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is always false here and done by the
    // addView below instead. As a result, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_summary_by_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the exception below reports exactly that one.
    missingId: {
      id = R.id.player_cell;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself, and returns null when nothing matches or the root is not a ViewGroup.
      DraftPlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.player_eligibility;
      TextView playerEligibility = ViewBindings.findChildViewById(rootView, id);
      if (playerEligibility == null) {
        break missingId;
      }

      // The container is the root itself, so this cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout playerRoserRowContainer = (RelativeLayout) rootView;

      id = R.id.player_roster_pos;
      TextView playerRosterPos = ViewBindings.findChildViewById(rootView, id);
      if (playerRosterPos == null) {
        break missingId;
      }

      return new ListItemDraftRoomSummaryByTeamBinding((RelativeLayout) rootView, playerCell,
          playerEligibility, playerRoserRowContainer, playerRosterPos);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing roster-position view yields a message ending in
    // player_roster_pos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
