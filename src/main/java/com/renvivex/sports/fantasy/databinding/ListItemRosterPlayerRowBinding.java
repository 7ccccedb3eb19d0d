/*
 * Binds one roster player row and exposes eight named children under a DataTableItemFrameLayout
 * root. These include the player cell, the position label and edit text, the stats row and a
 * DataTableItemList scroll container. inflate produces the view tree and passes it to bind. bind
 * looks up the children in a fixed order, casts the root and calls the private constructor. The
 * first child that cannot be found ends binding with a NullPointerException that names its
 * resource, so a layout change that drops or renames an ID fails as soon as a row is bound.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;
import selvimex.datatable.widget.DataTableItemList;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView;
import com.renvivex.sports.fantasy.view.PlayerCell;

public final class ListItemRosterPlayerRowBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as DataTableItemFrameLayout. The layout's root must be that
   * class or bind's cast fails.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final MiniPlayerFadeView fadeView;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final FrameLayout posButtonContainer;

  @NonNull
  public final LinearLayout rosterPlayerCell;

  @NonNull
  public final TextView rosterPos;

  @NonNull
  public final TextView rosterPosEdit;

  @NonNull
  public final DataTableItemList scrollContainer;

  @NonNull
  public final LinearLayout stats;

  /**
   * Only bind calls this, after all eight lookups returned non-null views.
   */
  private ListItemRosterPlayerRowBinding(@NonNull final DataTableItemFrameLayout rootView,
      @NonNull final MiniPlayerFadeView fadeView, @NonNull final PlayerCell playerCell,
      @NonNull final FrameLayout posButtonContainer,
      @NonNull final LinearLayout rosterPlayerCell, @NonNull final TextView rosterPos,
      @NonNull final TextView rosterPosEdit, @NonNull final DataTableItemList scrollContainer,
      @NonNull final LinearLayout stats) {
    this.rootView = rootView;
    this.fadeView = fadeView;
    this.playerCell = playerCell;
    this.posButtonContainer = posButtonContainer;
    this.rosterPlayerCell = rosterPlayerCell;
    this.rosterPos = rosterPos;
    this.rosterPosEdit = rosterPosEdit;
    this.scrollContainer = scrollContainer;
    this.stats = stats;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterPlayerRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterPlayerRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is always inflated with attaching off. The parent only shapes its layout params,
    // and addView attaches it afterwards, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_roster_player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterPlayerRowBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is fade_view, player_cell, pos_button_container, roster_player_cell, roster_pos,
    // roster_pos_edit, scroll_container, stats. For example, if roster_pos_edit is missing, the
    // first five succeed, the break leaves id at roster_pos_edit, and the last two are never
    // searched.
    missingId: {
      id = R.id.fade_view;
      MiniPlayerFadeView fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.player_cell;
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.pos_button_container;
      FrameLayout posButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (posButtonContainer == null) {
        break missingId;
      }

      id = R.id.roster_player_cell;
      LinearLayout rosterPlayerCell = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerCell == null) {
        break missingId;
      }

      id = R.id.roster_pos;
      TextView rosterPos = ViewBindings.findChildViewById(rootView, id);
      if (rosterPos == null) {
        break missingId;
      }

      id = R.id.roster_pos_edit;
      TextView rosterPosEdit = ViewBindings.findChildViewById(rootView, id);
      if (rosterPosEdit == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      DataTableItemList scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // The cast to DataTableItemFrameLayout comes last, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new ListItemRosterPlayerRowBinding((DataTableItemFrameLayout) rootView, fadeView,
          playerCell, posButtonContainer, rosterPlayerCell, rosterPos, rosterPosEdit,
          scrollContainer, stats);
    }
    // The resource name of the ID that failed goes into the message, ending in something like
    // ":id/roster_pos_edit".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
