/*
 * Inflates the standings screen layout and binds its required child views into final fields, so
 * callers reach the advertisement area, drawer container, toolbar, tabs and pager without repeated
 * lookups. The one-argument inflate delegates to the three-argument form, which inflates detached,
 * adds the root to a parent only when asked, and then hands the root to bind. bind can also be
 * called directly on a view that is already inflated. It either returns a binding whose fields are
 * all non-null or throws naming the first view it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStandingsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout advertisement;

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

  private ActivityStandingsBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout advertisement, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView leftDrawerContainer, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.advertisement = advertisement;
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
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from it
    // without attaching. The view is then added at most once, below. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID in id before searching, so a break out of this labeled block leaves
    // id holding the first missing view in check order. The exception message after the block is
    // built from that ID.
    missingId: {
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      // The drawer is the root itself, taken by cast rather than by lookup, so the drawerLayout
      // field and getRoot() return the same object. A root of any other type fails here with a
      // ClassCastException, and the remaining views are not checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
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

      return new ActivityStandingsBinding((DrawerLayout) rootView, advertisement, drawerLayout,
          leftDrawerContainer, toolbar, viewPager, viewPagerTabs);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry. For example,
    // a missing toolbar produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
