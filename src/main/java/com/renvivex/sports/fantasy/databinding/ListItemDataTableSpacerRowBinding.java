/*
 * Binds the list_item_data_table_spacer_row layout, whose only bound view is its
 * DataTableItemFrameLayout root. There are no child lookups: inflate inflates without attaching,
 * adds the root to the parent on request, and bind just checks for null and casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemDataTableSpacerRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  private ListItemDataTableSpacerRowBinding(@NonNull DataTableItemFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataTableSpacerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTableSpacerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_data_table_spacer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTableSpacerRowBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing producing a
    // NullPointerException, with message rootView, for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new ListItemDataTableSpacerRowBinding((DataTableItemFrameLayout) rootView);
  }
}
