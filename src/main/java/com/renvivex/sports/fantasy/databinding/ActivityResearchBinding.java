/*
 * Wraps an inflated research screen whose root is a DrawerLayout, giving typed, non-null handles
 * to its advertisement strip, left drawer container, search icon, toolbar, ViewPager2 and
 * TabLayout. Both inflate methods end in bind, and bind can also be called on a view the caller
 * already holds. bind checks each child ID in turn. It either builds the binding from all six
 * views or throws naming the first one it could not find, so a returned binding has every field
 * set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Typed references to the views of R.layout.activity_research.
 */
public final class ActivityResearchBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, kept separately so getRoot can return it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final ImageView search;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabs;

  private ActivityResearchBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout advertisement,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull ImageView search,
      @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.advertisement = advertisement;
    this.leftDrawerContainer = leftDrawerContainer;
    this.search = search;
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
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, and the view is added
    // by hand afterwards. This way bind always receives the layout root rather than the parent.
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing-ID check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // id is set before each lookup so that, on break, it still holds the ID that was not found.
      // The lookups run in a fixed order, so if both toolbar and view_pager were absent the
      // message would name toolbar.
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      return new ActivityResearchBinding((DrawerLayout) rootView, drawerLayout, advertisement, leftDrawerContainer, search, toolbar, viewPager, viewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
