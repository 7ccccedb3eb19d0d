/*
 * Binds the sticky header row of the standings table: a DataTableItemFrameLayout root holding six
 * stat header texts and a title. The inflate methods create the tree from
 * list_item_standings_standings_sticky_header_row and give its root to bind. bind finds the seven
 * children in turn and returns a binding, or throws naming the first id it could not find. Each
 * field is final and set once in the private constructor.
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

public final class ListItemStandingsStandingsStickyHeaderRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * statHeader1 to statHeader6 come from stat_header_1 to stat_header_6, in that order.
   */
  @NonNull
  public final TextView statHeader1;

  @NonNull
  public final TextView statHeader2;

  @NonNull
  public final TextView statHeader3;

  @NonNull
  public final TextView statHeader4;

  @NonNull
  public final TextView statHeader5;

  @NonNull
  public final TextView statHeader6;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances. All seven views share the TextView type, so the
   * argument order in bind's return must match this parameter order, or headers would be swapped
   * without any error.
   */
  private ListItemStandingsStandingsStickyHeaderRowBinding(
      @NonNull DataTableItemFrameLayout rootView, @NonNull TextView statHeader1,
      @NonNull TextView statHeader2, @NonNull TextView statHeader3, @NonNull TextView statHeader4,
      @NonNull TextView statHeader5, @NonNull TextView statHeader6, @NonNull TextView title) {
    this.rootView = rootView;
    this.statHeader1 = statHeader1;
    this.statHeader2 = statHeader2;
    this.statHeader3 = statHeader3;
    this.statHeader4 = statHeader4;
    this.statHeader5 = statHeader5;
    this.statHeader6 = statHeader6;
    this.title = title;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsStandingsStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsStandingsStickyHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout parameters. The actual attach is the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_standings_standings_sticky_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsStandingsStickyHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // The six stat headers are checked before title. If stat_header_5 is absent, id is
    // R.id.stat_header_5 at the break, and stat_header_6 and title are never searched.
    missingId: {
      id = R.id.stat_header_1;
      TextView statHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader1 == null) {
        break missingId;
      }

      id = R.id.stat_header_2;
      TextView statHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader2 == null) {
        break missingId;
      }

      id = R.id.stat_header_3;
      TextView statHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader3 == null) {
        break missingId;
      }

      id = R.id.stat_header_4;
      TextView statHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader4 == null) {
        break missingId;
      }

      id = R.id.stat_header_5;
      TextView statHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader5 == null) {
        break missingId;
      }

      id = R.id.stat_header_6;
      TextView statHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (statHeader6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast of the root throws
      // ClassCastException if it is not a DataTableItemFrameLayout.
      return new ListItemStandingsStandingsStickyHeaderRowBinding(
          (DataTableItemFrameLayout) rootView, statHeader1, statHeader2, statHeader3, statHeader4,
          statHeader5, statHeader6, title);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.renvivex.sports.fantasy:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
