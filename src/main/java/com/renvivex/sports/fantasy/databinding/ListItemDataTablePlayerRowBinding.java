/*
 * Binds the list_item_data_table_player_row layout to typed fields: a ripple view, a
 * MiniPlayerFadeView, a fixed LinearLayout, a DataTableItemList scroll container and a vertical
 * shadow image under a DataTableItemFrameLayout root. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, and delegate to bind. bind checks the
 * five children in a fixed order and throws a NullPointerException naming the first absent id, so
 * a returned binding always has every field set. Unlike the header and fantasy team rows, the
 * scroll container here is typed as DataTableItemList rather than LinearLayout.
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
import selvimex.datatable.widget.DataTableItemList;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView;

public final class ListItemDataTablePlayerRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final MiniPlayerFadeView fadeView;

  @NonNull
  public final LinearLayout fixedContainer;

  /**
   * findChildViewById is generic, so the view found under R.id.scroll_container is treated as a
   * DataTableItemList, and a view of another class fails with ClassCastException when assigned.
   */
  @NonNull
  public final DataTableItemList scrollContainer;

  @NonNull
  public final ImageView verticalShadow;

  private ListItemDataTablePlayerRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull MiniPlayerFadeView fadeView,
      @NonNull LinearLayout fixedContainer, @NonNull DataTableItemList scrollContainer,
      @NonNull ImageView verticalShadow) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.fadeView = fadeView;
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
  public static ListItemDataTablePlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTablePlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the parent supplies only layout params; addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.list_item_data_table_player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTablePlayerRowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing child; if fade_view
    // is absent, the ripple lookup has passed and the message names R.id.fade_view, and the
    // remaining three are never looked up.
    missingId: {
      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.fade_view;
      MiniPlayerFadeView fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.fixed_container;
      LinearLayout fixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      DataTableItemList scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.vertical_shadow;
      ImageView verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new ListItemDataTablePlayerRowBinding((DataTableItemFrameLayout) rootView,
          selvimexRippleViewId, fadeView, fixedContainer, scrollContainer, verticalShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
