/*
 * Turns the fragment_research_tabbed layout into a typed holder. The inflate overloads build the
 * view tree and always end in bind, which looks up six required child views by id and passes them,
 * with the LinearLayout root, to the private constructor. Because bind throws on the first id it
 * cannot find, every instance that exists has a non-null reference in each field. The fields are
 * final, so a holder keeps pointing at the same views for as long as it lives.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentResearchTabbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TabLayout viewPagerTabs;

  private FragmentResearchTabbedBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull AppBarLayout appbar,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull View toolbarDivider,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only lends layout params. Attaching is left
    // to addView below, and when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_research_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchTabbedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found and
    // skips the rest. For instance, a layout lacking toolbar reports toolbar even if
    // view_pager_tabs is also absent.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentResearchTabbedBinding((LinearLayout) rootView, adView, appbar,
          fragmentContainer, toolbar, toolbarDivider, viewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
