/*
 * Binds a sticky header row in the lineup table: a DataTableItemFrameLayout root holding a stat
 * column container and a title text view. inflate creates the row and delegates to bind, which
 * looks up both children by id before calling the private constructor. A binding never exists with
 * either view missing.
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

public final class ListItemLineupRowStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * A LinearLayout container whose contents this class leaves alone; callers populate its
   * children.
   */
  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final TextView headerTitle;

  private ListItemLineupRowStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLineupRowStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the row is added afterwards only when asked. This
   * keeps the return value bound to the row itself. true with a null parent throws at addView.
   */
  @NonNull
  public static ListItemLineupRowStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lineup_row_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupRowStickyHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The stat column is checked before the title. If both are missing, only the stat column id is
    // reported.
    missingId: {
      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a DataTableItemFrameLayout, or this cast throws after the children were
      // found.
      return new ListItemLineupRowStickyHeaderBinding((DataTableItemFrameLayout) rootView,
          dataTableStatCol, headerTitle);
    }
    // id still names the failed lookup, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
