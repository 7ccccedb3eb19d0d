/*
 * Binds the fragment_matchup layout, exposing its CoordinatorLayout root and five required
 * children, among them a FragmentContainerView, a TabLayout and a divider typed only as a plain
 * View. Inflation goes through the two inflate overloads into bind, and bind may also take a root
 * inflated elsewhere. Lookups run in a fixed order, and the first absent child aborts the bind
 * with a NullPointerException carrying its resource name, so each field of a returned binding
 * refers to a found view.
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
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Typed as View, so a view of any class carrying the toolbar_divider ID satisfies the lookup.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TabLayout viewPagerTabs;

  private FragmentMatchupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull View toolbarDivider,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Because id tracks the current lookup, when both the toolbar and the tabs are absent the
    // toolbar check breaks first and only R.id.toolbar is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      return new FragmentMatchupBinding((CoordinatorLayout) rootView, appbar, fragmentContainer,
          toolbar, toolbarDivider, viewPagerTabs);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tab strip
    // produces a message ending in id/view_pager_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
