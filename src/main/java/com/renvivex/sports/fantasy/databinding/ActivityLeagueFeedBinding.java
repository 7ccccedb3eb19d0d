/*
 * Exposes the league-feed layout through typed fields and reuses the root DrawerLayout as the
 * drawerLayout field. inflate builds the tree from R.layout.activity_league_feed and calls bind.
 * bind casts the root, then looks up four children by id, in order. Only when all four are found
 * does it call the private constructor, so every field is set. Otherwise it throws, naming the
 * first missing view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of activity_league_feed (older app): the drawer, toolbar and the feed pager with its tabs.
 */
public final class ActivityLeagueFeedBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabs;

  /**
   * Called only by bind, which passes the same root object as both rootView and drawerLayout.
   */
  private ActivityLeagueFeedBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView leftDrawerContainer, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawerContainer = leftDrawerContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params; the
    // attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_league_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is written only in each failing branch; because every break assigns it first, id is
    // definitely set when the code after the block reads it.
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, R.id.left_drawer_container);
      if (leftDrawerContainer == null) {
        id = R.id.left_drawer_container;
        break missingId;
      }

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, R.id.view_pager_tabs);
      if (viewPagerTabs == null) {
        id = R.id.view_pager_tabs;
        break missingId;
      }

      // All four children were found, so the binding is complete; the root is cast again here for
      // the rootView parameter.
      return new ActivityLeagueFeedBinding((DrawerLayout) rootView, drawerLayout, leftDrawerContainer, toolbar, viewPager, viewPagerTabs);
    }
    // Names the first child that was missing. A tree lacking both toolbar and view_pager reports
    // only toolbar, since toolbar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
