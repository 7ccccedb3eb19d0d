/*
 * Binds a standings data row: a DataTableItemFrameLayout root with two titles, a ripple view, an
 * indicator, six stat value texts and a team logo. inflate builds the tree from
 * list_item_standings_standings_data_row and passes the root to bind. bind looks up the eleven
 * children one at a time and throws on the first missing id. Fields are final and assigned once in
 * the private constructor, so a binding stays tied to the view tree it was made from.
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

public final class ListItemStandingsStandingsDataRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final TextView bigTitle;

  /**
   * Plain View type, like indicator below; bind checks only that a view with this id exists, not
   * its class.
   */
  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView smallTitle;

  /**
   * statValue1 to statValue6 are separate fields filled from stat_value_1 to stat_value_6 in
   * numeric order, so code that walks them by index has to list them itself.
   */
  @NonNull
  public final TextView statValue1;

  @NonNull
  public final TextView statValue2;

  @NonNull
  public final TextView statValue3;

  @NonNull
  public final TextView statValue4;

  @NonNull
  public final TextView statValue5;

  @NonNull
  public final TextView statValue6;

  @NonNull
  public final ShapeableImageView teamLogo;

  /**
   * Private, so all instances come from bind. Parameter order here must match the argument order
   * in bind's return, because several parameters share the TextView type and a swap would still
   * compile.
   */
  private ListItemStandingsStandingsDataRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull TextView bigTitle, @NonNull View selvimexRippleViewId, @NonNull View indicator,
      @NonNull TextView smallTitle, @NonNull TextView statValue1, @NonNull TextView statValue2,
      @NonNull TextView statValue3, @NonNull TextView statValue4, @NonNull TextView statValue5,
      @NonNull TextView statValue6, @NonNull ShapeableImageView teamLogo) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.indicator = indicator;
    this.smallTitle = smallTitle;
    this.statValue1 = statValue1;
    this.statValue2 = statValue2;
    this.statValue3 = statValue3;
    this.statValue4 = statValue4;
    this.statValue5 = statValue5;
    this.statValue6 = statValue6;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsStandingsDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsStandingsDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached. The addView below attaches
    // the root only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.list_item_standings_standings_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsStandingsDataRowBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order big_title, selvimex_ripple_view_id, indicator, small_title,
    // stat_value_1 to 6, team_logo. The first null breaks out with id set to that view, and the
    // rest are skipped.
    missingId: {
      id = R.id.big_title;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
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

      id = R.id.stat_value_1;
      TextView statValue1 = ViewBindings.findChildViewById(rootView, id);
      if (statValue1 == null) {
        break missingId;
      }

      id = R.id.stat_value_2;
      TextView statValue2 = ViewBindings.findChildViewById(rootView, id);
      if (statValue2 == null) {
        break missingId;
      }

      id = R.id.stat_value_3;
      TextView statValue3 = ViewBindings.findChildViewById(rootView, id);
      if (statValue3 == null) {
        break missingId;
      }

      id = R.id.stat_value_4;
      TextView statValue4 = ViewBindings.findChildViewById(rootView, id);
      if (statValue4 == null) {
        break missingId;
      }

      id = R.id.stat_value_5;
      TextView statValue5 = ViewBindings.findChildViewById(rootView, id);
      if (statValue5 == null) {
        break missingId;
      }

      id = R.id.stat_value_6;
      TextView statValue6 = ViewBindings.findChildViewById(rootView, id);
      if (statValue6 == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // Reached only once all eleven lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a DataTableItemFrameLayout.
      return new ListItemStandingsStandingsDataRowBinding((DataTableItemFrameLayout) rootView,
          bigTitle, selvimexRippleViewId, indicator, smallTitle, statValue1, statValue2,
          statValue3, statValue4, statValue5, statValue6, teamLogo);
    }
    // getResourceName gives the full form, for example com.renvivex.sports.fantasy:id/stat_value_4,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and the inflate methods unchanged, since none of them catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
