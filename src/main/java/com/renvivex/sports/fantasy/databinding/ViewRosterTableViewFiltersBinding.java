/*
 * Wraps view_roster_table_view_filters: a ConstraintLayout root with two SectionedDropdownFilter
 * children, periodDropdown and tableViewDropdown, and two TextViews, periodTitle and
 * periodSubtitle. The inflate overloads create the tree, optionally add it to a parent, and pass
 * it to bind. bind resolves the four children in the order period_dropdown, period_subtitle,
 * period_title, table_view_dropdown. It either returns a binding with all fields non-null or
 * throws a NullPointerException naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;

public final class ViewRosterTableViewFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom filter view found by id; its type must match what the layout declares, because the
   * lookup result is assigned to SectionedDropdownFilter without a check here.
   */
  @NonNull
  public final SectionedDropdownFilter periodDropdown;

  @NonNull
  public final TextView periodSubtitle;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final SectionedDropdownFilter tableViewDropdown;

  private ViewRosterTableViewFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionedDropdownFilter periodDropdown, @NonNull TextView periodSubtitle,
      @NonNull TextView periodTitle, @NonNull SectionedDropdownFilter tableViewDropdown) {
    this.rootView = rootView;
    this.periodDropdown = periodDropdown;
    this.periodSubtitle = periodSubtitle;
    this.periodTitle = periodTitle;
    this.tableViewDropdown = tableViewDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterTableViewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterTableViewFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; a true attachToParent adds it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_roster_table_view_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterTableViewFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Worked case: if only table_view_dropdown is absent, the first three lookups succeed and the
    // break carries R.id.table_view_dropdown into the error message below.
    missingId: {
      id = R.id.period_dropdown;
      SectionedDropdownFilter periodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (periodDropdown == null) {
        break missingId;
      }

      id = R.id.period_subtitle;
      TextView periodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (periodSubtitle == null) {
        break missingId;
      }

      id = R.id.period_title;
      TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.table_view_dropdown;
      SectionedDropdownFilter tableViewDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tableViewDropdown == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to ConstraintLayout, so the layout's top
      // element must be one or this throws ClassCastException.
      return new ViewRosterTableViewFiltersBinding((ConstraintLayout) rootView, periodDropdown,
          periodSubtitle, periodTitle, tableViewDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
