/*
 * Wraps the view tree of the list_item_draft_room_queue layout in an object with final fields for
 * a RelativeLayout container, a FrameLayout drag handle and a DraftPlayerCell. Either inflate
 * overload builds the tree from that layout and passes the root to bind. bind looks up container
 * and drag_handle, casts the root to FrameLayout for parentContainer, then looks up player_cell.
 * The root therefore sits in both rootView and parentContainer. The first missing child ends the
 * bind with an exception naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.draftroom.DraftPlayerCell;

public final class ListItemDraftRoomQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout dragHandle;

  /**
   * Same FrameLayout as rootView. It is filled by a cast of the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final DraftPlayerCell playerCell;

  private ListItemDraftRoomQueueBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout dragHandle,
      @NonNull FrameLayout parentContainer, @NonNull DraftPlayerCell playerCell) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.parentContainer = parentContainer;
    this.playerCell = playerCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The root is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_draft_room_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomQueueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cast comes between the drag_handle and player_cell lookups. A root that is not a
      // FrameLayout throws ClassCastException here, before player_cell is checked.
      FrameLayout parentContainer = (FrameLayout) rootView;

      id = R.id.player_cell;
      // If container and drag_handle are found but this lookup returns null, the exception names
      // player_cell.
      DraftPlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      return new ListItemDraftRoomQueueBinding((FrameLayout) rootView, container, dragHandle,
          parentContainer, playerCell);
    }
    // id holds the last ID assigned before the break, so the message names the child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
