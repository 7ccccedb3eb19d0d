/*
 * Binds a tabbed app bar made of a collapsing toolbar, a toolbar, a tab strip, a scrim image and a
 * LinearLayout container. inflate adds the widget_tab_app_bar layout into the given parent and
 * binds that parent, which becomes the root returned by getRoot. bind resolves the five children
 * by ID in a fixed order and returns a binding only if all exist. Otherwise it throws with the
 * first missing ID's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class WidgetTabAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout marqueeFragmentContainer;

  @NonNull
  public final ImageView tabScrim;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout viewPagerTabs;

  private WidgetTabAppBarBinding(@NonNull View rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout marqueeFragmentContainer, @NonNull ImageView tabScrim,
      @NonNull Toolbar toolbar, @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.marqueeFragmentContainer = marqueeFragmentContainer;
    this.tabScrim = tabScrim;
    this.toolbar = toolbar;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout is inflated into it and then used as the root;
    // a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_tab_app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTabAppBarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the right view. If collapsing_toolbar,
    // marquee_fragment_container and tab_scrim are found but toolbar is not, view_pager_tabs is
    // never searched and the exception names toolbar.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.marquee_fragment_container;
      LinearLayout marqueeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_scrim;
      ImageView tabScrim = ViewBindings.findChildViewById(rootView, id);
      if (tabScrim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      return new WidgetTabAppBarBinding(rootView, collapsingToolbar, marqueeFragmentContainer,
          tabScrim, toolbar, viewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
