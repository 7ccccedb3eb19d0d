/*
 * Binds the list_item_data_table_fantasy_team_row layout to typed fields so row code can reach its
 * views without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind, and a caller can also pass an already inflated root to bind directly. bind looks up the
 * four required children in a fixed order and stops at the first one it cannot find, so a binding
 * is only built when all four are present. The root must be a DataTableItemFrameLayout, and
 * getRoot returns it with that type.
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

public final class ListItemDataTableFantasyTeamRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final LinearLayout fixedContainer;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final ImageView verticalShadow;

  private ListItemDataTableFantasyTeamRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull LinearLayout fixedContainer,
      @NonNull LinearLayout scrollContainer, @NonNull ImageView verticalShadow) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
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
  public static ListItemDataTableFantasyTeamRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means inflation takes no layout params from a parent, and the result is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataTableFantasyTeamRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // when attachToParent is true, addView below attaches the root once.
    View root = inflater.inflate(R.layout.list_item_data_table_fantasy_team_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataTableFantasyTeamRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the error names the first missing child;
    // if fixed_container is absent, the message ends with the resource name of
    // R.id.fixed_container in package:type/entry form.
    missingId: {
      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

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

      // The root cast only runs after every child is found, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ListItemDataTableFantasyTeamRowBinding((DataTableItemFrameLayout) rootView,
          selvimexRippleViewId, fixedContainer, scrollContainer, verticalShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
