/*
 * Binds the fragment_rankings layout, rooted in a ConstraintLayout, to nine typed fields. They are
 * three dropdown filters, a toggle filter group, the filter containers and divider, a progress
 * indicator and a list. The inflate overloads create the view tree and pass its root to bind,
 * which finds each id under the root in turn. bind reports the first missing id by throwing, and
 * otherwise casts the root and stores all views in final fields. A caller holding an instance can
 * therefore use every field without null checks.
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
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.ToggleFilterGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentRankingsBinding implements ViewBinding {
  /**
   * Private, so it is only exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView dropdownFilters;

  @NonNull
  public final DropdownFilter expertsFilter;

  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  @NonNull
  public final DropdownFilter positionsFilter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropdownFilter scoringFormatFilter;

  @NonNull
  public final ToggleFilterGroup toggleFilters;

  private FragmentRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView dropdownFilters, @NonNull DropdownFilter expertsFilter,
      @NonNull FrameLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull DropdownFilter positionsFilter, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull DropdownFilter scoringFormatFilter,
      @NonNull ToggleFilterGroup toggleFilters) {
    this.rootView = rootView;
    this.dropdownFilters = dropdownFilters;
    this.expertsFilter = expertsFilter;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.positionsFilter = positionsFilter;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scoringFormatFilter = scoringFormatFilter;
    this.toggleFilters = toggleFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching through the inflater would make it
    // return the parent, so attaching is done by addView below and bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error after the block can name it.
    int id;
    // Every failed lookup jumps past the return to the throw below. The order is fixed: with
    // experts_filter and toggle_filters both missing, only experts_filter is named.
    missingId: {
      id = R.id.dropdown_filters;
      HorizontalScrollView dropdownFilters = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFilters == null) {
        break missingId;
      }

      id = R.id.experts_filter;
      DropdownFilter expertsFilter = ViewBindings.findChildViewById(rootView, id);
      if (expertsFilter == null) {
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

      id = R.id.positions_filter;
      DropdownFilter positionsFilter = ViewBindings.findChildViewById(rootView, id);
      if (positionsFilter == null) {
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

      id = R.id.scoring_format_filter;
      DropdownFilter scoringFormatFilter = ViewBindings.findChildViewById(rootView, id);
      if (scoringFormatFilter == null) {
        break missingId;
      }

      id = R.id.toggle_filters;
      // findChildViewById returns null when nothing below the root has this id; a view of another
      // type here fails with ClassCastException on assignment.
      ToggleFilterGroup toggleFilters = ViewBindings.findChildViewById(rootView, id);
      if (toggleFilters == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all nine lookups succeed.
      return new FragmentRankingsBinding((ConstraintLayout) rootView, dropdownFilters, expertsFilter,
          filtersContainer, filtersDivider, positionsFilter, progress, recyclerView,
          scoringFormatFilter, toggleFilters);
    }
    // The thrown message joins the fixed prefix with a name like one ending in
    // id/scoring_format_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
