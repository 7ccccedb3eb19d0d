/*
 * Binds a data table row whose DataTableItemFrameLayout root holds two titles, three category
 * values, a ripple view, an indicator and a team logo. inflate builds the tree from
 * list_item_standings_breakdown_data_row and passes its root to bind. bind looks up all eight
 * children and either returns a binding holding them or throws a NullPointerException naming the
 * first absent id. The constructor is private, so every instance comes from bind with each field
 * non-null.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemStandingsBreakdownDataRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final TextView categoryValue1;

  @NonNull
  public final TextView categoryValue2;

  @NonNull
  public final TextView categoryValue3;

  /**
   * Typed only as View, so any view class at selvimex_ripple_view_id binds.
   */
  @NonNull
  public final View selvimexRippleViewId;

  /**
   * Typed as plain View, like selvimexRippleViewId, so bind accepts any view class at the
   * indicator id.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView smallTitle;

  /**
   * A view of another class at team_logo would fail in bind with ClassCastException on assignment,
   * instead of producing the missing-view error.
   */
  @NonNull
  public final ShapeableImageView teamLogo;

  private ListItemStandingsBreakdownDataRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull TextView bigTitle, @NonNull TextView categoryValue1,
      @NonNull TextView categoryValue2, @NonNull TextView categoryValue3,
      @NonNull View selvimexRippleViewId, @NonNull View indicator, @NonNull TextView smallTitle,
      @NonNull ShapeableImageView teamLogo) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.categoryValue1 = categoryValue1;
    this.categoryValue2 = categoryValue2;
    this.categoryValue3 = categoryValue3;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.indicator = indicator;
    this.smallTitle = smallTitle;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsBreakdownDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsBreakdownDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached. Attaching is done only by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_standings_breakdown_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsBreakdownDataRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the block to build the error
    // message.
    int id;
    // Checked as big_title, category_value_1 to 3, selvimex_ripple_view_id, indicator,
    // small_title, team_logo. The first missing one is reported and views after it are not
    // searched.
    missingId: {
      id = R.id.big_title;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.category_value_1;
      TextView categoryValue1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue1 == null) {
        break missingId;
      }

      id = R.id.category_value_2;
      TextView categoryValue2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue2 == null) {
        break missingId;
      }

      id = R.id.category_value_3;
      TextView categoryValue3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue3 == null) {
        break missingId;
      }

      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.small_title;
      TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a DataTableItemFrameLayout.
      return new ListItemStandingsBreakdownDataRowBinding((DataTableItemFrameLayout) rootView,
          bigTitle, categoryValue1, categoryValue2, categoryValue3, selvimexRippleViewId,
          indicator, smallTitle, teamLogo);
    }
    // Reached only through a break, with id left on the first missing view. For example, if
    // category_value_2 is absent, the message ends with category_value_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
