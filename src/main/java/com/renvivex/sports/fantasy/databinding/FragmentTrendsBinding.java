/*
 * Binds the view tree of the fragment_trends layout, rooted at a ConstraintLayout, to nine typed
 * final fields. inflate creates the tree and forwards the root to bind. bind looks up each id in
 * turn under the root and either constructs the object or throws, naming the first id not found.
 * Three fields are DropdownFilter and are told apart only by their ids.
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

public final class FragmentTrendsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView dropdownFilters;

  @NonNull
  public final EmptyState emptyContainer;

  /**
   * dropdownFilters and filtersContainer are separate views with separate ids. Only
   * dropdownFilters is a HorizontalScrollView; this one is a FrameLayout.
   */
  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  @NonNull
  public final DropdownFilter playersFilter;

  @NonNull
  public final DropdownFilter positionsFilter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropdownFilter trendTypesFilter;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FragmentTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView dropdownFilters, @NonNull EmptyState emptyContainer,
      @NonNull FrameLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull DropdownFilter playersFilter, @NonNull DropdownFilter positionsFilter,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView,
      @NonNull DropdownFilter trendTypesFilter) {
    this.rootView = rootView;
    this.dropdownFilters = dropdownFilters;
    this.emptyContainer = emptyContainer;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.playersFilter = playersFilter;
    this.positionsFilter = positionsFilter;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.trendTypesFilter = trendTypesFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML do not produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_trends, parent, false);
    // Requires a non-null parent when true, as addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // If rootView holds every id except positions_filter, the first five lookups pass, id becomes
    // R.id.positions_filter, and the break skips the rest.
    missingId: {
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

      id = R.id.players_filter;
      DropdownFilter playersFilter = ViewBindings.findChildViewById(rootView, id);
      if (playersFilter == null) {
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

      id = R.id.trend_types_filter;
      DropdownFilter trendTypesFilter = ViewBindings.findChildViewById(rootView, id);
      if (trendTypesFilter == null) {
        break missingId;
      }

      // Every argument here is non-null, since any null lookup would have left the block earlier.
      return new FragmentTrendsBinding((ConstraintLayout) rootView, dropdownFilters, emptyContainer,
          filtersContainer, filtersDivider, playersFilter, positionsFilter, progress, recyclerView,
          trendTypesFilter);
    }
    // getResourceName gives "package:type/name", e.g. "com.renvivex.sports.fantasy:id/players_filter".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets all nine views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
