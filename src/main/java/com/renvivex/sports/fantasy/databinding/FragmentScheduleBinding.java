/*
 * Binds fragment_schedule, whose CoordinatorLayout root holds an app bar with toolbar, a
 * horizontal filter row, a list, a circular progress indicator, a banner ad, a team spinner and a
 * team dropdown filter. inflate creates the tree and bind resolves the eight children in field
 * order before calling the private constructor. The first child not found stops the process with
 * an exception that names its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;

/**
 * Holds the views of fragment_schedule: the collapsing toolbar, the team filter row, the schedule list,
 * the progress indicator and the banner ad. scheduleTeamSpinner is the team picker of the older app's
 * schedule fragment, which inflates the same layout.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both this spinner and teamFilter below are required; bind throws if either is absent, so the
   * layout must keep both IDs.
   */
  @NonNull
  public final Spinner scheduleTeamSpinner;

  @NonNull
  public final DropdownFilter teamFilter;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentScheduleBinding(@NonNull CoordinatorLayout rootView, @NonNull FantasyAdView adView, @NonNull AppBarLayout appbar, @NonNull HorizontalScrollView filtersContainer, @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView, @NonNull Spinner scheduleTeamSpinner, @NonNull DropdownFilter teamFilter, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.filtersContainer = filtersContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scheduleTeamSpinner = scheduleTeamSpinner;
    this.teamFilter = teamFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root rather than parent because attach is false, and parent only
    // lends layout params. When attachToParent is true, the root is added by hand, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Here id is assigned only inside each failing branch, just before its break. The compiler
    // still sees id as definitely assigned at the throw, since the only way to reach it is through
    // one of those breaks. If only team_filter is absent, id is R.id.team_filter there.
    missingId: {
      // The generic result is checked against the variable's type, so a view under ad_view of
      // another class throws ClassCastException here instead of yielding null.
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
      if (adView == null) {
        id = R.id.ad_view;
        break missingId;
      }

      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, R.id.filters_container);
      if (filtersContainer == null) {
        id = R.id.filters_container;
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

      Spinner scheduleTeamSpinner = ViewBindings.findChildViewById(rootView, R.id.schedule_team_spinner);
      if (scheduleTeamSpinner == null) {
        id = R.id.schedule_team_spinner;
        break missingId;
      }

      DropdownFilter teamFilter = ViewBindings.findChildViewById(rootView, R.id.team_filter);
      if (teamFilter == null) {
        id = R.id.team_filter;
        break missingId;
      }

      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires a
      // CoordinatorLayout root.
      return new FragmentScheduleBinding((CoordinatorLayout) rootView, adView, appbar, filtersContainer, progress, recyclerView, scheduleTeamSpinner, teamFilter, toolbar);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
