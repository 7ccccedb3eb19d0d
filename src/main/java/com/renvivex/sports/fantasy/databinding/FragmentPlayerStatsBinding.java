/*
 * Binds the fragment_player_stats layout to typed fields so callers reach its nine child views
 * directly. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required id under that root, casts the root to LinearLayout and hands everything to the
 * private constructor. Because bind throws on the first missing id, any binding it returns has all
 * fields non-null, and the final fields are never read from the tree again afterwards.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final HorizontalScrollView dropdownFilters;

  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  @NonNull
  public final DropdownFilter positionFilter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropdownFilter statusFilter;

  @NonNull
  public final SectionedDropdownFilter timeframeFilter;

  /**
   * Only reached from bind, once every lookup has succeeded.
   */
  private FragmentPlayerStatsBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull HorizontalScrollView dropdownFilters,
      @NonNull FrameLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull DropdownFilter positionFilter, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull DropdownFilter statusFilter,
      @NonNull SectionedDropdownFilter timeframeFilter) {
    this.rootView = rootView;
    this.adView = adView;
    this.dropdownFilters = dropdownFilters;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.positionFilter = positionFilter;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.statusFilter = statusFilter;
    this.timeframeFilter = timeframeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to addView below. This
    // way bind always gets the layout root, whereas inflating with attach true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    // Passing attachToParent as true needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried, and
    // success returns from inside, so reaching the code after the block always means a view was
    // missing. Checks follow declaration order, so if ad_view and progress are both absent only
    // ad_view is reported.
    missingId: {
      id = R.id.ad_view;
      // Returns null when no view below the root carries the id; a view of another class under
      // this id would fail the implicit cast on assignment.
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.dropdown_filters;
      HorizontalScrollView dropdownFilters = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFilters == null) {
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

      id = R.id.status_filter;
      DropdownFilter statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.timeframe_filter;
      SectionedDropdownFilter timeframeFilter = ViewBindings.findChildViewById(rootView, id);
      if (timeframeFilter == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails even when all nine children
      // were found.
      return new FragmentPlayerStatsBinding((LinearLayout) rootView, adView, dropdownFilters,
          filtersContainer, filtersDivider, positionFilter, progress, recyclerView, statusFilter,
          timeframeFilter);
    }
    // Turns the numeric id into its "package:id/entry" name, so a missing timeframe filter is
    // reported by a name ending in id/timeframe_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
