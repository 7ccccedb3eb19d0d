/*
 * Holds typed references to the views of the activity_native_gametracker layout, rooted at a
 * DrawerLayout. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up six child views by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. Every field is required, so a returned binding has no null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.AppBarTabLayout;

public final class ActivityNativeGametrackerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarTabLayout appbar;

  @NonNull
  public final LinearLayout bannerAd;

  /**
   * Same object as the root: bind casts rootView rather than looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNativeGametrackerBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarTabLayout appbar, @NonNull LinearLayout bannerAd,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull CoordinatorLayout mainContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerAd = bannerAd;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.leftDrawerContainer = leftDrawerContainer;
    this.mainContent = mainContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeGametrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Attaching after inflation keeps the inflated root, not the parent, as the view handed to bind.
   */
  @NonNull
  public static ActivityNativeGametrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_native_gametracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityNativeGametrackerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view,
    // for example R.id.main_content if only that one is absent.
    missingId: {
      id = R.id.appbar;
      AppBarTabLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This layout's banner is found under R.id.bannerAd, so the layout must use exactly that id
      // or bind fails here.
      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The root is the drawer itself, so no lookup or check is needed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same object, once for getRoot and once as the
      // public field.
      return new ActivityNativeGametrackerBinding((DrawerLayout) rootView, appbar, bannerAd,
          drawerLayout, fragmentContainer, leftDrawerContainer, mainContent, viewPager);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
