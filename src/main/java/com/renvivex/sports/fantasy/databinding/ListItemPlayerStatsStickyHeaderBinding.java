/*
 * Holds the single stat-column container of list_item_player_stats_sticky_header, whose root is a
 * DataTableItemFrameLayout. bind looks up data_table_stat_col and wraps it together with the root,
 * throwing with that id's resource name if it is absent. inflate creates the layout and calls
 * bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerStatsStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout dataTableStatCol;

  private ListItemPlayerStatsStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerStatsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerStatsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_stats_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerStatsStickyHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error below can name it; with a single lookup, it is
    // always data_table_stat_col whenever the error is reached.
    int id;
    missingId: {
      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ListItemPlayerStatsStickyHeaderBinding((DataTableItemFrameLayout) rootView,
          dataTableStatCol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
