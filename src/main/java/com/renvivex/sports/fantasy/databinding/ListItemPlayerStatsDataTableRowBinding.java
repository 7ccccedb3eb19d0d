/*
 * Gives typed access to list_item_player_stats_data_table_row, whose root is a
 * DataTableItemFrameLayout from the selvimex.datatable.widget package. The row exposes a
 * PlayerCell, a position TextView, a transaction button ImageView, a LinearLayout for stat columns
 * and a plain View under selvimex_ripple_view_id. inflate creates the row and bind resolves the
 * five children in order, building the holder only if each is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemPlayerStatsDataTableRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View selvimexRippleViewId;

  /**
   * The same id the sticky header layout uses for its stat column, so code can reach either one's
   * stat column through the dataTableStatCol field.
   */
  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView transactionButton;

  private ListItemPlayerStatsDataTableRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol,
      @NonNull PlayerCell playerCell, @NonNull TextView position,
      @NonNull ImageView transactionButton) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.dataTableStatCol = dataTableStatCol;
    this.playerCell = playerCell;
    this.position = position;
    this.transactionButton = transactionButton;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerStatsDataTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerStatsDataTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; addView below attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_stats_data_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerStatsDataTableRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.player_cell;
      // PlayerCell is the type from this assignment, so a view of another class under player_cell
      // throws ClassCastException rather than the missing-view error.
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.transaction_button;
      ImageView transactionButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionButton == null) {
        break missingId;
      }

      // The root must be a DataTableItemFrameLayout; the cast is not checked first.
      return new ListItemPlayerStatsDataTableRowBinding((DataTableItemFrameLayout) rootView,
          selvimexRippleViewId, dataTableStatCol, playerCell, position, transactionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; the lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
