/*
 * Binds the depth charts layout, a ConstraintLayout root with five required descendant views, into
 * one object whose public final fields give callers those views. Either inflate overload creates
 * the view tree and passes its root to bind. bind looks up each view by id and builds the object
 * through the private constructor. Callers that already hold an inflated root can call bind
 * directly. Binding succeeds or fails as a whole: one absent view stops construction with an
 * exception naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.filters.ToggleFilterGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDepthChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToggleFilterGroup toggleFilters;

  private FragmentDepthChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView,
      @NonNull ToggleFilterGroup toggleFilters) {
    this.rootView = rootView;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toggleFilters = toggleFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepthChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepthChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned View is the layout's own root
    // rather than the parent. Passing the parent still lets the inflater build layout params for
    // it. The addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_depth_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepthChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.toggle_filters;
      ToggleFilterGroup toggleFilters = ViewBindings.findChildViewById(rootView, id);
      if (toggleFilters == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new FragmentDepthChartsBinding((ConstraintLayout) rootView, filtersContainer,
          filtersDivider, progress, recyclerView, toggleFilters);
    }
    // Reached only by a break, so id still holds the lookup that failed. Lookups run in
    // alphabetical id order, so with progress and toggle_filters both absent the message names
    // progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
