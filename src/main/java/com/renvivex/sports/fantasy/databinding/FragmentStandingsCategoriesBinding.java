/*
 * Binds the category standings layout to a holder. The layout has a LinearLayout root holding an
 * ad view, a filters container with a divider, a toggle filter group, a progress indicator and a
 * recycler list. inflate builds the tree from the layout resource and defers to bind. bind finds
 * all six views in field order and returns a holder, or throws naming the first view that is
 * absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.filters.ToggleFilterGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentStandingsCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  /**
   * filtersContainer and toggleFilters are each required on their own, and bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final FrameLayout filtersContainer;

  /**
   * Held as plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View filtersDivider;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToggleFilterGroup toggleFilters;

  private FragmentStandingsCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull FrameLayout filtersContainer,
      @NonNull View filtersDivider, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull ToggleFilterGroup toggleFilters) {
    this.rootView = rootView;
    this.adView = adView;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toggleFilters = toggleFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects, with parent
    // only supplying layout parameters.
    View root = inflater.inflate(R.layout.fragment_standings_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null here: a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The first null lookup sets id and leaves the block, so later views are not looked up. With
      // no ad_view, only ad_view is named.
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
      if (adView == null) {
        id = R.id.ad_view;
        break missingId;
      }

      FrameLayout filtersContainer = ViewBindings.findChildViewById(rootView, R.id.filters_container);
      if (filtersContainer == null) {
        id = R.id.filters_container;
        break missingId;
      }

      View filtersDivider = ViewBindings.findChildViewById(rootView, R.id.filters_divider);
      if (filtersDivider == null) {
        id = R.id.filters_divider;
        break missingId;
      }

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // If the view under toggle_filters is not a ToggleFilterGroup, the assignment throws
      // ClassCastException instead of the missing-view error.
      ToggleFilterGroup toggleFilters = ViewBindings.findChildViewById(rootView, R.id.toggle_filters);
      if (toggleFilters == null) {
        id = R.id.toggle_filters;
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even though every
      // lookup succeeded.
      return new FragmentStandingsCategoriesBinding((LinearLayout) rootView, adView, filtersContainer,
          filtersDivider, progress, recyclerView, toggleFilters);
    }
    // Produces a full name such as package:id/recycler_view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
