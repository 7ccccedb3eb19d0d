/*
 * Inflates the trade block layout and binds its drawer root, left drawer container, navigation
 * host container and toolbar into final fields. The one-argument inflate calls the three-argument
 * form, which inflates detached, optionally adds the root to parent, and calls bind. bind looks up
 * the three child views in order and throws a NullPointerException naming the first one that is
 * absent. The root must be a DrawerLayout, and the drawerLayout field refers to it.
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

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTradeBlockBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityTradeBlockBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawerContainer = leftDrawerContainer;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but does not attach. Attaching
    // happens only through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_trade_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and has no null check. A root of the wrong type throws a
      // ClassCastException before any child is searched, and that exception is not reported
      // through the missing-ID message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each ID is recorded before its lookup so that a break leaves id naming the view that was
      // not found.
      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, so getRoot() and the
      // drawerLayout field return the same object.
      return new ActivityTradeBlockBinding((DrawerLayout) rootView, drawerLayout,
          leftDrawerContainer, navHostFragment, toolbar);
    }
    // Converts the ID to a name such as package:id/toolbar for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
