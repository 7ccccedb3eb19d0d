/*
 * Wraps one inflated filter section row, a LinearLayout holding a section header and a sectioned
 * dropdown filter, in a binding with final typed fields. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing view to bind. Both paths end in bind,
 * which checks header and then views_filter and throws if either is absent.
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
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasySectionHeader;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;

/**
 * Typed references to the views of R.layout.list_item_add_drop_filter_section.
 */
public final class ListItemAddDropFilterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasySectionHeader header;

  @NonNull
  public final SectionedDropdownFilter viewsFilter;

  /**
   * Private, so bind is the only way to get an instance, and both views are known to be non-null
   * when they are stored.
   */
  private ListItemAddDropFilterSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FantasySectionHeader header,
      @NonNull SectionedDropdownFilter viewsFilter) {
    this.rootView = rootView;
    this.header = header;
    this.viewsFilter = viewsFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddDropFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's own layout attributes are not turned into parameters
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddDropFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always this row's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.list_item_add_drop_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddDropFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the id of the view that failed; if
      // header is missing, views_filter is never looked up.
      id = R.id.header;
      FantasySectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.views_filter;
      SectionedDropdownFilter viewsFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewsFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ListItemAddDropFilterSectionBinding((LinearLayout) rootView, header, viewsFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
