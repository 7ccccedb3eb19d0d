/*
 * Binds a data-table row for adding and dropping players, holding direct references to its radio
 * group of four roster actions, the player cell, stat column, action icon, ripple view and
 * add-player container. Callers get an instance from an inflate method, which inflates the row
 * layout and hands it to bind, or by calling bind on a view already inflated from that layout.
 * bind looks up each required child by id, stops at the first one that is absent and throws, so
 * every field of a returned binding is non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemAddDropPlayerDataTableRowBinding implements ViewBinding {
  /**
   * Typed as DataTableItemFrameLayout because bind casts the given view to that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final RadioGroup actionContainer;

  @NonNull
  public final RadioButton actionDrop;

  @NonNull
  public final RadioButton actionMoveToIl;

  @NonNull
  public final RadioButton actionMoveToIr;

  @NonNull
  public final RadioButton actionMoveToMinors;

  @NonNull
  public final FrameLayout addPlayerContainerView;

  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final ImageView playerAction;

  @NonNull
  public final PlayerCell playerCellCell;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ListItemAddDropPlayerDataTableRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull RadioGroup actionContainer, @NonNull RadioButton actionDrop,
      @NonNull RadioButton actionMoveToIl, @NonNull RadioButton actionMoveToIr,
      @NonNull RadioButton actionMoveToMinors, @NonNull FrameLayout addPlayerContainerView,
      @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol,
      @NonNull ImageView playerAction, @NonNull PlayerCell playerCellCell) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionDrop = actionDrop;
    this.actionMoveToIl = actionMoveToIl;
    this.actionMoveToIr = actionMoveToIr;
    this.actionMoveToMinors = actionMoveToMinors;
    this.addPlayerContainerView = addPlayerContainerView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.dataTableStatCol = dataTableStatCol;
    this.playerAction = playerAction;
    this.playerCellCell = playerCellCell;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddDropPlayerDataTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated with no parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddDropPlayerDataTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can build layout params from it
    // while still returning the row's own root; with attachment on it would return the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.list_item_add_drop_player_data_table_row, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddDropPlayerDataTableRowBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.action_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Lookups run in this fixed order, and the first missing view ends the search, so only that
      // one id is reported.
      RadioGroup actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_drop;
      RadioButton actionDrop = ViewBindings.findChildViewById(rootView, id);
      if (actionDrop == null) {
        break missingId;
      }

      id = R.id.action_move_to_il;
      RadioButton actionMoveToIl = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToIl == null) {
        break missingId;
      }

      id = R.id.action_move_to_ir;
      RadioButton actionMoveToIr = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToIr == null) {
        break missingId;
      }

      id = R.id.action_move_to_minors;
      RadioButton actionMoveToMinors = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToMinors == null) {
        break missingId;
      }

      id = R.id.add_player_container_view;
      FrameLayout addPlayerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerContainerView == null) {
        break missingId;
      }

      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.player_action;
      ImageView playerAction = ViewBindings.findChildViewById(rootView, id);
      if (playerAction == null) {
        break missingId;
      }

      id = R.id.player_cell_cell;
      PlayerCell playerCellCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCellCell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a DataTableItemFrameLayout.
      return new ListItemAddDropPlayerDataTableRowBinding((DataTableItemFrameLayout) rootView,
          actionContainer, actionDrop, actionMoveToIl, actionMoveToIr, actionMoveToMinors,
          addPlayerContainerView, selvimexRippleViewId, dataTableStatCol, playerAction,
          playerCellCell);
    }
    // Reached only through a break. getResourceName turns the failed integer id into its resource
    // name, so a missing action_drop view produces a message naming action_drop rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
