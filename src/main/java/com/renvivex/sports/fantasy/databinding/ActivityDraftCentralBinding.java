/*
 * Binds the draft central layout, whose root is a DrawerLayout, and exposes its ViewPager2 and the
 * TabLayout named view_pager_tabs. bind is reached directly or through either inflate overload. It
 * checks the pager before the tabs and throws a NullPointerException naming the first ID it cannot
 * resolve.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the views of R.layout.activity_draft_central: the pager of draft lists and its tabs.
 */
public final class ActivityDraftCentralBinding implements ViewBinding {
  /**
   * This field is private and typed as DrawerLayout, so callers reach the drawer through getRoot
   * rather than through a separate field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabs;

  private ActivityDraftCentralBinding(@NonNull DrawerLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftCentralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftCentralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_draft_central, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftCentralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked first, so a layout missing both views reports view_pager.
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

      // Casting the root to DrawerLayout means the layout's outermost element must be a
      // DrawerLayout, or bind fails with a ClassCastException instead of the missing-ID message.
      return new ActivityDraftCentralBinding((DrawerLayout) rootView, viewPager, viewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
