/*
 * Exposes the series history layout: a DrawerLayout root with three FragmentContainerView children
 * (general fragment, left drawer, marquee) and a MaterialToolbar. Both inflate overloads end in
 * bind. bind treats the root itself as the DrawerLayout, then finds each child by ID and stops at
 * the first that is absent. The binding is built only when all four children are found, so its
 * fields are never null.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_series_history.
 */
public final class ActivitySeriesHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Distinguished from marqueeFragment and leftDrawerContainer only by ID, since all three share
   * one type.
   */
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView marqueeFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySeriesHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragment,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView marqueeFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragment = fragment;
    this.leftDrawerContainer = leftDrawerContainer;
    this.marqueeFragment = marqueeFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_series_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup makes a root that is not a DrawerLayout fail with
      // ClassCastException rather than a missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.marquee_fragment;
      FragmentContainerView marqueeFragment = ViewBindings.findChildViewById(rootView, id);
      if (marqueeFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySeriesHistoryBinding((DrawerLayout) rootView, drawerLayout, fragment, leftDrawerContainer, marqueeFragment, toolbar);
    }
    // Reached only through break. id holds the last ID assigned, which is the one whose lookup
    // returned null, for example marquee_fragment when fragment and left_drawer_container were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
