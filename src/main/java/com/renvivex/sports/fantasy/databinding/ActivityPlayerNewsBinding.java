/*
 * Binds a DrawerLayout-rooted screen that pairs a ViewPager2 with its TabLayout under a toolbar,
 * plus the left drawer's fragment container. inflate builds the view tree and passes it to bind.
 * bind resolves the four children by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find.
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
 * Typed references to the views of R.layout.activity_player_news.
 */
public final class ActivityPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same instance as rootView, since bind fills both from the one cast of the root.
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

  private ActivityPlayerNewsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTabs) {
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
  public static ActivityPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; with attach forced to false, adding
    // to the parent happens once, below.
    View root = inflater.inflate(R.layout.activity_player_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left_drawer_container, toolbar, view_pager, view_pager_tabs, and id is updated
    // before each, so a break leaves it holding the id just tried. If both the pager and its tabs
    // were missing, only view_pager would be named.
    missingId: {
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

      return new ActivityPlayerNewsBinding((DrawerLayout) rootView, drawerLayout, leftDrawerContainer, toolbar, viewPager, viewPagerTabs);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
