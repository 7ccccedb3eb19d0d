/*
 * Binds a roster slot row whose root is a DataTableItemFrameLayout. The row holds a ripple view, a
 * stat column container, a PlayerCell and a position label. inflate creates the row from its
 * layout and passes it to bind, which resolves the four children by id in a fixed order.
 * Construction happens only after every lookup succeeds, so all public fields are non-null.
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

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemLineupRosterSlotBinding implements ViewBinding {
  /**
   * bind casts the root to DataTableItemFrameLayout, so this layout's top element must be that
   * type or binding throws a ClassCastException.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * Held as a plain View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View selvimexRippleViewId;

  /**
   * Exposed as a LinearLayout container rather than individual text views. Callers add or change
   * its children themselves.
   */
  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView playerRosterPos;

  private ListItemLineupRosterSlotBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol,
      @NonNull PlayerCell playerCell, @NonNull TextView playerRosterPos) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.dataTableStatCol = dataTableStatCol;
    this.playerCell = playerCell;
    this.playerRosterPos = playerRosterPos;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLineupRosterSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation, so the returned binding always wraps the row
   * and never the parent. Passing true needs a non-null parent.
   */
  @NonNull
  public static ListItemLineupRosterSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lineup_roster_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupRosterSlotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of the block with id left at that view's id. The earliest
    // missing view in this order is the one reported.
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
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.player_roster_pos;
      TextView playerRosterPos = ViewBindings.findChildViewById(rootView, id);
      if (playerRosterPos == null) {
        break missingId;
      }

      return new ListItemLineupRosterSlotBinding((DataTableItemFrameLayout) rootView,
          selvimexRippleViewId, dataTableStatCol, playerCell, playerRosterPos);
    }
    // Turns the failing integer id into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
