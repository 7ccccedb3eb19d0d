/*
 * Binds the list_item_data_table_header_row layout, whose DataTableItemFrameLayout root holds a
 * fixed container, a scroll container and a vertical shadow image. inflate always inflates without
 * attaching, adds the root to the parent only when asked, and then calls bind. bind looks the
 * three children up in order and stops at the first one it cannot find, then throws a
 * NullPointerException with that view's resource name. This row has the same three fields as the
 * fantasy team row but no ripple view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemDataTableHeaderRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout fixedContainer;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final ImageView verticalShadow;

  private ListItemDataTableHeaderRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout fixedContainer, @NonNull LinearLayout scrollContainer,
      @NonNull ImageView verticalShadow) {
    this.rootView = rootView;
    this.fixedContainer = fixedContainer;
    this.scrollContainer = scrollContainer;
    this.verticalShadow = verticalShadow;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTableHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params, and the flag
    // below decides whether addView is called.
    View root = inflater.inflate(R.layout.list_item_data_table_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTableHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fixed_container, scroll_container, vertical_shadow, and id keeps
    // the one that failed; if only vertical_shadow is absent, the first two succeed and the
    // message names R.id.vertical_shadow.
    missingId: {
      id = R.id.fixed_container;
      LinearLayout fixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.vertical_shadow;
      ImageView verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type surfaces
      // as ClassCastException.
      return new ListItemDataTableHeaderRowBinding((DataTableItemFrameLayout) rootView,
          fixedContainer, scrollContainer, verticalShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
