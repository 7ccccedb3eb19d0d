/*
 * Binds a screen rooted at a DrawerLayout: a toolbar, a search ImageView, a LinearLayout for a
 * banner, a FragmentContainerView for the stats fragment and another for the left drawer. inflate
 * builds the view tree and delegates to bind, which resolves five children by id in a fixed order.
 * The result is either a binding with every field non-null or a NullPointerException naming the
 * first id not found.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_player_stats.
 */
public final class ActivityPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same instance as rootView; bind takes both from a single cast of the root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView playerStatsFragment;

  @NonNull
  public final ImageView search;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPlayerStatsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout bannerAd,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView playerStatsFragment,
      @NonNull ImageView search,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.bannerAd = bannerAd;
    this.leftDrawerContainer = leftDrawerContainer;
    this.playerStatsFragment = playerStatsFragment;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout parameters from that
    // parent; the explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    // Order is banner_ad, left_drawer_container, player_stats_fragment, search, toolbar. Each step
    // stores its id before the lookup, so the break leaves id pointing at the view that failed.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.player_stats_fragment;
      FragmentContainerView playerStatsFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsFragment == null) {
        break missingId;
      }

      id = R.id.search;
      // A view with this id that is not an ImageView does not yield null; it fails with
      // ClassCastException at this assignment instead.
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlayerStatsBinding((DrawerLayout) rootView, drawerLayout, bannerAd, leftDrawerContainer, playerStatsFragment, search, toolbar);
    }
    // Reached only through a break, so id has always been assigned one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
