/*
 * Wraps the league legend layout and exposes its app bar, collapsible toolbar and compose view as
 * final fields. Views are located in bind, reached from the inflate overloads or given an existing
 * view, and a missing one ends in a NullPointerException naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

/**
 * Holds the views of fragment_league_legend: the collapsing toolbar over the legend's compose content.
 */
public final class FragmentLeagueLegendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentLeagueLegendBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ComposeView composeView, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but attached only on request, which then
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentLeagueLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueLegendBinding bind(@NonNull View rootView) {
    // id is assigned only just before a break, and the compiler accepts its use after the block
    // because every break assigns it first.
    int id;
    missingId: {
      // A lookup that fails records its ID and breaks, so a missing app bar is reported before
      // compose_view or the toolbar is searched.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);
      if (composeView == null) {
        id = R.id.compose_view;
        break missingId;
      }

      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which is also the type getRoot returns.
      return new FragmentLeagueLegendBinding((CoordinatorLayout) rootView, appbar, composeView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
