/*
 * Binds the sticky header row of the breakdown table: a DataTableItemFrameLayout root with three
 * category title texts and a main title. The inflate methods build the tree from
 * list_item_standings_breakdown_sticky_header_row and hand the root to bind. bind finds the four
 * children in order and returns a binding, or throws naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemStandingsBreakdownStickyHeaderRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final TextView categoryTitle1;

  @NonNull
  public final TextView categoryTitle2;

  @NonNull
  public final TextView categoryTitle3;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all four titles already checked non-null.
   */
  private ListItemStandingsBreakdownStickyHeaderRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull TextView categoryTitle1, @NonNull TextView categoryTitle2,
      @NonNull TextView categoryTitle3, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryTitle1 = categoryTitle1;
    this.categoryTitle2 = categoryTitle2;
    this.categoryTitle3 = categoryTitle3;
    this.title = title;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsBreakdownStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsBreakdownStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.list_item_standings_breakdown_sticky_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsBreakdownStickyHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // The order is category_title_1 to 3, then title. A break skips the remaining lookups and the
    // return, so a layout missing both category_title_3 and title reports only category_title_3.
    missingId: {
      id = R.id.category_title_1;
      TextView categoryTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle1 == null) {
        break missingId;
      }

      id = R.id.category_title_2;
      TextView categoryTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle2 == null) {
        break missingId;
      }

      id = R.id.category_title_3;
      TextView categoryTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemStandingsBreakdownStickyHeaderRowBinding((DataTableItemFrameLayout) rootView,
          categoryTitle1, categoryTitle2, categoryTitle3, title);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
