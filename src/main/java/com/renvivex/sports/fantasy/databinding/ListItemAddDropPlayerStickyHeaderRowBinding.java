/*
 * Binds the sticky header row of the add/drop player data table, exposing its title text and its
 * stat column container. inflate creates the layout and passes it to bind, which looks up both
 * children by id and throws if either is missing, so every field of a returned binding is
 * non-null.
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

public final class ListItemAddDropPlayerStickyHeaderRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final TextView title;

  private ListItemAddDropPlayerStickyHeaderRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol, @NonNull TextView title) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
    this.title = title;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddDropPlayerStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddDropPlayerStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that bind receives
    // the row root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_add_drop_player_sticky_header_row, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddDropPlayerStickyHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still names the view that was not found, and the exception message reports
    // it.
    missingId: {
      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a DataTableItemFrameLayout.
      return new ListItemAddDropPlayerStickyHeaderRowBinding((DataTableItemFrameLayout) rootView,
          dataTableStatCol, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
