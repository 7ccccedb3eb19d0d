/*
 * Binds the standings screen layout to a holder of eight required views under a CoordinatorLayout
 * root. These include an empty-state view, a segmented control, a fragment container and a tab
 * strip. Both inflate overloads inflate the layout resource without attaching and pass the root to
 * bind. bind looks the views up in field order and builds the holder only when every one is found.
 * Otherwise it throws NullPointerException carrying the resource name of the first absent view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.SegmentedController;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStandingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SegmentedController segmentedController;

  @NonNull
  public final FragmentContainerView tabsFragmentContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Typed as plain View, so the divider's actual class is not checked at bind time.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TabLayout viewPagerTabs;

  private FragmentStandingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EmptyState emptyContainer,
      @NonNull CircularProgressIndicator progress,
      @NonNull SegmentedController segmentedController,
      @NonNull FragmentContainerView tabsFragmentContainer,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull View toolbarDivider,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.segmentedController = segmentedController;
    this.tabsFragmentContainer = tabsFragmentContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Each lookup records its ID and breaks out on null, so of the eight checks only the first
      // failure is reported. For example, missing both progress and view_pager_tabs reports
      // progress.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, R.id.empty_container);
      if (emptyContainer == null) {
        id = R.id.empty_container;
        break missingId;
      }

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // A view with this ID but of another class gives ClassCastException at the assignment, not
      // the missing-view message.
      SegmentedController segmentedController = ViewBindings.findChildViewById(rootView, R.id.segmented_controller);
      if (segmentedController == null) {
        id = R.id.segmented_controller;
        break missingId;
      }

      FragmentContainerView tabsFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.tabs_fragment_container);
      if (tabsFragmentContainer == null) {
        id = R.id.tabs_fragment_container;
        break missingId;
      }

      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      View toolbarDivider = ViewBindings.findChildViewById(rootView, R.id.toolbar_divider);
      if (toolbarDivider == null) {
        id = R.id.toolbar_divider;
        break missingId;
      }

      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, R.id.view_pager_tabs);
      if (viewPagerTabs == null) {
        id = R.id.view_pager_tabs;
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentStandingsBinding((CoordinatorLayout) rootView, appbar, emptyContainer,
          progress, segmentedController, tabsFragmentContainer, toolbar, toolbarDivider,
          viewPagerTabs);
    }
    // The full name, such as package:id/toolbar_divider, is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
