/*
 * Gives typed access to the views of the league home layout, whose root is a drawer layout holding
 * an app bar, a toolbar, a banner container, a button list and three fragment containers. An
 * instance comes from inflate, which inflates the layout and passes its root to bind, or straight
 * from bind on an existing tree. bind finds each required child by id in a fixed order and builds
 * the object only when all are present, so no field is ever null. If one is missing, it throws and
 * names the first absent id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityLeagueHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView appHomeFragment;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final RecyclerView buttonsRecyclerview;

  /**
   * Never looked up by id: bind casts the root view itself to DrawerLayout and stores it here.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView marqueeFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLeagueHomeBinding(
      @NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull FragmentContainerView appHomeFragment,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bannerAd,
      @NonNull RecyclerView buttonsRecyclerview,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView marqueeFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appHomeFragment = appHomeFragment;
    this.appbar = appbar;
    this.bannerAd = bannerAd;
    this.buttonsRecyclerview = buttonsRecyclerview;
    this.drawerLayout = drawerLayout;
    this.leftDrawerContainer = leftDrawerContainer;
    this.marqueeFragment = marqueeFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attachment is always
    // false here and done by addView below; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_league_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    // Reassigned before each lookup so that, on failure, it still holds the id that was not found.
    int id;

    // id: app_home_fragment
  id = R.id.app_home_fragment;
  // Each block encloses the next lookup and the final return; a break leaves only its own block,
  // which skips all later lookups and the return and drops to the throw.
  check_app_home_fragment: {
    FragmentContainerView appHomeFragment = ViewBindings.findChildViewById(rootView, id);
    if (appHomeFragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_app_home_fragment;
    }

    // id: appbar
  id = R.id.appbar;
  check_appbar: {
    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_appbar;
    }

    // id: banner_ad
  id = R.id.banner_ad;
  check_banner_ad: {
    LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
    if (bannerAd == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_banner_ad;
    }

    // id: buttons_recyclerview
  id = R.id.buttons_recyclerview;
  check_buttons_recyclerview: {
    RecyclerView buttonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (buttonsRecyclerview == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_buttons_recyclerview;
    }

    // id: drawer_layout
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      // id: left_drawer_container
  id = R.id.left_drawer_container;
  check_left_drawer_container: {
    FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
    if (leftDrawerContainer == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_left_drawer_container;
    }

    // id: marquee_fragment
  id = R.id.marquee_fragment;
  check_marquee_fragment: {
    FragmentContainerView marqueeFragment = ViewBindings.findChildViewById(rootView, id);
    if (marqueeFragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_marquee_fragment;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // Throws ClassCastException if the layout's root is not a DrawerLayout.
    return new ActivityLeagueHomeBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, appHomeFragment, appbar, bannerAd,
        buttonsRecyclerview, drawerLayout, leftDrawerContainer, marqueeFragment, toolbar);
  }
  }
  }
  }
  }
  }
  }
    // Only reachable through a break, so missingId is always assigned here; for example, a missing
    // banner_ad stops the lookups before buttons_recyclerview and the message ends with
    // banner_ad's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
