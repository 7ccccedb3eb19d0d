/*
 * Wraps the trade filter section layout in a holder whose root is a ConstraintLayout, with public
 * fields for the section header and two dropdown filters. Both inflate overloads go through bind.
 * bind finds each child by id and builds the holder only when all three are present; otherwise it
 * throws with the resource name of the first id not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasySectionHeader;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;

public final class ListItemTradeFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasySectionHeader header;

  @NonNull
  public final DropdownFilter teamFilter;

  @NonNull
  public final SectionedDropdownFilter viewsFilter;

  private ListItemTradeFilterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasySectionHeader header, @NonNull DropdownFilter teamFilter,
      @NonNull SectionedDropdownFilter viewsFilter) {
    this.rootView = rootView;
    this.header = header;
    this.teamFilter = teamFilter;
    this.viewsFilter = viewsFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but parent still supplies the layout
    // params. Attaching is done by addView, so bind gets the inflated root either way, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_trade_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeFilterSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order header, team filter, views filter, and the first failure leaves
      // the block. If header and team_filter are both absent, only header is named in the message.
      id = R.id.header;
      FantasySectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.team_filter;
      DropdownFilter teamFilter = ViewBindings.findChildViewById(rootView, id);
      if (teamFilter == null) {
        break missingId;
      }

      id = R.id.views_filter;
      SectionedDropdownFilter viewsFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewsFilter == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ListItemTradeFilterSectionBinding((ConstraintLayout) rootView, header, teamFilter,
          viewsFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
