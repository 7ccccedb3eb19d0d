/*
 * Wraps the view tree of the list_item_draft_room_player layout in an object with final fields for
 * a DraftPlayerCell and three TextViews: rank and two stat texts. Either inflate overload builds
 * the tree from the layout resource and passes the root to bind. bind looks up the four children
 * by ID and gives them, with the root cast to LinearLayout, to the private constructor. Callers
 * that already hold an inflated row can call bind directly. A missing child ends in an exception
 * that names the child's resource ID.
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
import com.renvivex.sports.fantasy.view.draftroom.DraftPlayerCell;

public final class ListItemDraftRoomPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraftPlayerCell playerCell;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerStatPrimary;

  @NonNull
  public final TextView playerStatSecondary;

  private ListItemDraftRoomPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull DraftPlayerCell playerCell, @NonNull TextView playerRank,
      @NonNull TextView playerStatPrimary, @NonNull TextView playerStatSecondary) {
    this.rootView = rootView;
    this.playerCell = playerCell;
    this.playerRank = playerRank;
    this.playerStatPrimary = playerStatPrimary;
    this.playerStatSecondary = playerStatSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and inflation never attaches. Attaching happens
    // in the next step, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.player_cell;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID. A view of the wrong type fails with ClassCastException at this assignment instead.
      DraftPlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      // The lookup order sets which ID the error names. If both player_cell and player_rank are
      // absent, only player_cell is reported.
      id = R.id.player_rank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.player_stat_primary;
      TextView playerStatPrimary = ViewBindings.findChildViewById(rootView, id);
      if (playerStatPrimary == null) {
        break missingId;
      }

      id = R.id.player_stat_secondary;
      TextView playerStatSecondary = ViewBindings.findChildViewById(rootView, id);
      if (playerStatSecondary == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new ListItemDraftRoomPlayerBinding((LinearLayout) rootView, playerCell, playerRank,
          playerStatPrimary, playerStatSecondary);
    }
    // id still holds the ID that failed. For example, if only player_stat_secondary is missing,
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
