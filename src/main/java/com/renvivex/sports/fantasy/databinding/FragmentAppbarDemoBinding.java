/*
 * Gives typed access to the fragment_appbar_demo layout: its CoordinatorLayout root, also exposed
 * as content, plus an app bar, a toolbar, a TabLayout and a FragmentContainerView. inflate builds
 * the hierarchy and calls bind, which finds those four views by id, takes content from the root
 * directly, and constructs an instance only when every lookup succeeds.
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

public final class FragmentAppbarDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final TabLayout viewPagerTabs;

  private FragmentAppbarDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout content,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppbarDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppbarDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appbar_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppbarDemoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // After a break, id still holds the id of the failed lookup; the content step sets no id and
    // cannot break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // content is the root cast, not a lookup, so content and getRoot return the same object; the
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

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

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      // Reached only after appbar, fragment_container, toolbar and view_pager_tabs were all found.
      return new FragmentAppbarDemoBinding((CoordinatorLayout) rootView, appbar, content,
          fragmentContainer, toolbar, viewPagerTabs);
    }
    // getResourceName turns the failed id into its package:type/entry name, or throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
