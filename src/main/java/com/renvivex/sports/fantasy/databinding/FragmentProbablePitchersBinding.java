/*
 * Binds the fragment_probable_pitchers layout, rooted in a ConstraintLayout, to eight typed
 * fields. They are two dropdown filters, their scroll and frame containers, a divider, an
 * empty-state view, a progress indicator and a list. Both inflate overloads build the tree and
 * pass its root to bind, which resolves the ids one by one. bind throws on the first id that is
 * absent, and otherwise casts the root and calls the private constructor. The two filter fields
 * come from ids spelled datesFilter and roster_statusesFilter, and renaming either in the layout
 * means changing the reference here too.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentProbablePitchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownFilter datesFilter;

  @NonNull
  public final HorizontalScrollView dropdownFilters;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropdownFilter rosterStatusesFilter;

  /**
   * The arguments arrive in the same order bind looked them up, each already checked non-null.
   */
  private FragmentProbablePitchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownFilter datesFilter, @NonNull HorizontalScrollView dropdownFilters,
      @NonNull EmptyState emptyContainer, @NonNull FrameLayout filtersContainer,
      @NonNull View filtersDivider, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull DropdownFilter rosterStatusesFilter) {
    this.rootView = rootView;
    this.datesFilter = datesFilter;
    this.dropdownFilters = dropdownFilters;
    this.emptyContainer = emptyContainer;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rosterStatusesFilter = rosterStatusesFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProbablePitchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProbablePitchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; attaching, if asked for,
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_probable_pitchers, parent, false);
    // A true flag with a null parent fails here, so callers wanting attachment must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProbablePitchersBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw below, and id then holds the
    // lookup that failed. With datesFilter present but dropdown_filters absent, id is
    // R.id.dropdown_filters.
    missingId: {
      id = R.id.datesFilter;
      DropdownFilter datesFilter = ViewBindings.findChildViewById(rootView, id);
      if (datesFilter == null) {
        break missingId;
      }

      id = R.id.dropdown_filters;
      HorizontalScrollView dropdownFilters = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFilters == null) {
        break missingId;
      }

      id = R.id.empty_container;
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.filters_container;
      FrameLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.filters_divider;
      View filtersDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersDivider == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roster_statusesFilter;
      DropdownFilter rosterStatusesFilter = ViewBindings.findChildViewById(rootView, id);
      if (rosterStatusesFilter == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new FragmentProbablePitchersBinding((ConstraintLayout) rootView, datesFilter,
          dropdownFilters, emptyContainer, filtersContainer, filtersDivider, progress, recyclerView,
          rosterStatusesFilter);
    }
    // getResourceName gives the "package:id/entry" form, so the error names the layout id in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
