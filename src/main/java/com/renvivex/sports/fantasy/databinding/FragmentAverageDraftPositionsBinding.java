/*
 * Gives typed access to the average draft positions layout: a ConstraintLayout root holding a
 * HorizontalScrollView, two DropdownFilter views for position and scoring system, a
 * ToggleFilterGroup, a FrameLayout filters container, a progress indicator, an EmptyState view and
 * a RecyclerView. Both inflate overloads inflate that layout and pass its root to bind, which
 * searches for all eight children by ID in a fixed order. The binding is built only when all are
 * found. The first missing ID aborts the search and is reported by resource name in a
 * NullPointerException.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.ToggleFilterGroup;

/**
 * Typed references to the views of R.layout.fragment_average_draft_positions.
 */
public final class FragmentAverageDraftPositionsBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView dropdownFilters;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final FrameLayout filtersContainer;

  /**
   * positionFilter and scoringSystemFilter share the DropdownFilter type, so only their IDs keep
   * them apart in bind.
   */
  @NonNull
  public final DropdownFilter positionFilter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropdownFilter scoringSystemFilter;

  @NonNull
  public final ToggleFilterGroup toggleFilters;

  /**
   * Private: only bind calls it, after every argument has been found non-null.
   */
  private FragmentAverageDraftPositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView dropdownFilters,
      @NonNull EmptyState emptyContainer,
      @NonNull FrameLayout filtersContainer,
      @NonNull DropdownFilter positionFilter,
      @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView,
      @NonNull DropdownFilter scoringSystemFilter,
      @NonNull ToggleFilterGroup toggleFilters) {
    this.rootView = rootView;
    this.dropdownFilters = dropdownFilters;
    this.emptyContainer = emptyContainer;
    this.filtersContainer = filtersContainer;
    this.positionFilter = positionFilter;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scoringSystemFilter = scoringSystemFilter;
    this.toggleFilters = toggleFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageDraftPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageDraftPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from parent without
    // being added to it. The explicit addView below then attaches it only on request, and throws
    // if parent is null at that point.
    View root = inflater.inflate(R.layout.fragment_average_draft_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageDraftPositionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it holding the missing ID. For
      // example, with progress and recycler_view both absent, the search stops at progress and the
      // message names progress, never reaching recycler_view.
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

      id = R.id.position_filter;
      DropdownFilter positionFilter = ViewBindings.findChildViewById(rootView, id);
      if (positionFilter == null) {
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

      id = R.id.scoring_system_filter;
      DropdownFilter scoringSystemFilter = ViewBindings.findChildViewById(rootView, id);
      if (scoringSystemFilter == null) {
        break missingId;
      }

      id = R.id.toggle_filters;
      ToggleFilterGroup toggleFilters = ViewBindings.findChildViewById(rootView, id);
      if (toggleFilters == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, so a root of another type throws
      // ClassCastException only after all eight children were found.
      return new FragmentAverageDraftPositionsBinding((ConstraintLayout) rootView, dropdownFilters, emptyContainer, filtersContainer, positionFilter, progress, recyclerView, scoringSystemFilter, toggleFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
