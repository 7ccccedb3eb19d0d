/*
 * Wraps the list_item_data_table_full_width_row layout, whose DataTableItemFrameLayout root holds
 * a single required LinearLayout child with id content. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and hand the root to bind, which either
 * builds the binding or throws a NullPointerException naming the missing id.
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

public final class ListItemDataTableFullWidthRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  private ListItemDataTableFullWidthRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataTableFullWidthRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot take layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTableFullWidthRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only through addView
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.list_item_data_table_full_width_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTableFullWidthRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a break can only mean content is missing, and the error then
      // names R.id.content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast happens only after content is found, so a root that is not a
      // DataTableItemFrameLayout fails with ClassCastException.
      return new ListItemDataTableFullWidthRowBinding((DataTableItemFrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
