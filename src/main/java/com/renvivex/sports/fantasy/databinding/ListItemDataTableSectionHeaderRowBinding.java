/*
 * Wraps a section header row for a data table and exposes its LinearLayout container. inflate
 * builds the layout, optionally adds it to a parent and passes the root to bind, which is also the
 * entry point for a view inflated elsewhere. If container cannot be found, bind fails with a
 * NullPointerException before any binding is built.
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

/**
 * Handle to list_item_data_table_section_header_row: a required container inside a root that must
 * be a DataTableItemFrameLayout.
 */
public final class ListItemDataTableSectionHeaderRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ListItemDataTableSectionHeaderRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  /**
   * Narrows the ViewBinding root type to DataTableItemFrameLayout, so callers reach table-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataTableSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTableSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_data_table_section_header_row, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTableSectionHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the throw below report container by name.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The container is checked first; a root that is not a DataTableItemFrameLayout then makes
      // this cast throw ClassCastException.
      return new ListItemDataTableSectionHeaderRowBinding((DataTableItemFrameLayout) rootView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
