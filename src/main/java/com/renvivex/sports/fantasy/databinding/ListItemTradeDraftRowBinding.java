/*
 * Wraps the trade draft row layout in typed references to its five required child views plus its
 * DataTableItemFrameLayout root. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks each ID in a fixed order and stops at the first one not found below
 * the root, reporting that ID's resource name in a NullPointerException. The returned object only
 * holds the references, so callers read and update the views through its public fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;
import selvimex.datatable.widget.DataTableItemList;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.PlayerCellMini;

public final class ListItemTradeDraftRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final PlayerCellMini draftCell;

  @NonNull
  public final LinearLayout rosterPlayerCell;

  @NonNull
  public final DataTableItemList scrollContainer;

  @NonNull
  public final ImageView tradeIcon;

  @NonNull
  public final FrameLayout tradeIconContainer;

  private ListItemTradeDraftRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull PlayerCellMini draftCell, @NonNull LinearLayout rosterPlayerCell,
      @NonNull DataTableItemList scrollContainer, @NonNull ImageView tradeIcon,
      @NonNull FrameLayout tradeIconContainer) {
    this.rootView = rootView;
    this.draftCell = draftCell;
    this.rosterPlayerCell = rosterPlayerCell;
    this.scrollContainer = scrollContainer;
    this.tradeIcon = tradeIcon;
    this.tradeIconContainer = tradeIconContainer;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeDraftRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeDraftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the row afterwards
    // keeps the returned binding rooted at the row, not at the parent.
    View root = inflater.inflate(R.layout.list_item_trade_draft_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeDraftRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of checks fixes which ID is reported: if both draft_cell and trade_icon are
    // missing, the message names draft_cell, since id still holds its value at the first break.
    missingId: {
      id = R.id.draft_cell;
      PlayerCellMini draftCell = ViewBindings.findChildViewById(rootView, id);
      if (draftCell == null) {
        break missingId;
      }

      id = R.id.roster_player_cell;
      LinearLayout rosterPlayerCell = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerCell == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      DataTableItemList scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.trade_icon;
      ImageView tradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeIcon == null) {
        break missingId;
      }

      id = R.id.trade_icon_container;
      FrameLayout tradeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeIconContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a
      // DataTableItemFrameLayout, even when all five children were found.
      return new ListItemTradeDraftRowBinding((DataTableItemFrameLayout) rootView, draftCell,
          rosterPlayerCell, scrollContainer, tradeIcon, tradeIconContainer);
    }
    // Reached only through a break, so id is one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
