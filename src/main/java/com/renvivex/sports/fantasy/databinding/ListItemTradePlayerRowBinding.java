/*
 * Maps the trade player row layout onto eight required child views held beside its
 * DataTableItemFrameLayout root. Both inflate paths build the row from the layout resource without
 * attaching it during inflation and then call bind, which searches below the root for each ID in
 * turn. The first ID not found ends the search, and its resource name goes into a
 * NullPointerException; a binding is built only when all eight are present. The binding keeps no
 * other state, so each call to bind yields a new object around the same views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;
import selvimex.datatable.widget.DataTableItemList;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView;
import com.renvivex.sports.fantasy.view.PlayerCell;

public final class ListItemTradePlayerRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final MiniPlayerFadeView fadeView;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final LinearLayout rosterPlayerCell;

  @NonNull
  public final DataTableItemList scrollContainer;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final ImageView tradeIcon;

  @NonNull
  public final ConstraintLayout tradeIconContainer;

  @NonNull
  public final TextView waiverDate;

  private ListItemTradePlayerRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull MiniPlayerFadeView fadeView, @NonNull PlayerCell playerCell,
      @NonNull LinearLayout rosterPlayerCell, @NonNull DataTableItemList scrollContainer,
      @NonNull LinearLayout stats, @NonNull ImageView tradeIcon,
      @NonNull ConstraintLayout tradeIconContainer, @NonNull TextView waiverDate) {
    this.rootView = rootView;
    this.fadeView = fadeView;
    this.playerCell = playerCell;
    this.rosterPlayerCell = rosterPlayerCell;
    this.scrollContainer = scrollContainer;
    this.stats = stats;
    this.tradeIcon = tradeIcon;
    this.tradeIconContainer = tradeIconContainer;
    this.waiverDate = waiverDate;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradePlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradePlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trade_player_row, parent, false);
    // Adding after inflation, rather than passing true to inflate, keeps root pointing at the row
    // itself so bind can cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradePlayerRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run fade_view, player_cell, roster_player_cell, scroll_container, stats, trade_icon,
    // trade_icon_container, waiver_date; id is assigned before each search, so a break carries the
    // first absent one.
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

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.trade_icon;
      ImageView tradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeIcon == null) {
        break missingId;
      }

      id = R.id.trade_icon_container;
      // Here the trade icon container must be a ConstraintLayout, unlike the FrameLayout the draft
      // row binding expects under the same ID name.
      ConstraintLayout tradeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeIconContainer == null) {
        break missingId;
      }

      id = R.id.waiver_date;
      TextView waiverDate = ViewBindings.findChildViewById(rootView, id);
      if (waiverDate == null) {
        break missingId;
      }

      // A root of any type other than DataTableItemFrameLayout throws ClassCastException at this
      // cast.
      return new ListItemTradePlayerRowBinding((DataTableItemFrameLayout) rootView, fadeView,
          playerCell, rosterPlayerCell, scrollContainer, stats, tradeIcon, tradeIconContainer,
          waiverDate);
    }
    // Only reached by a break; the resource name makes the message readable where the raw integer
    // ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
