/*
 * Holds typed references to the activity_pending_transactions layout under a CoordinatorLayout
 * root. These are a toolbar, a progress indicator, two CheckableLayout buttons each with a
 * NumericBadge, a ViewFlipper, a LinearLayout page, and a TabLayout beside a ViewPager2. inflate
 * builds the tree, and bind resolves all ten children by id in a fixed order. bind throws a
 * NullPointerException naming the first one missing. Every field is required, so a returned
 * binding holds no null view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.CheckableLayout;
import com.renvivex.sports.fantasy.widget.badge.NumericBadge;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPendingTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 addDropViewPager;

  @NonNull
  public final TabLayout addDropViewPagerTabs;

  @NonNull
  public final CheckableLayout addDropsButton;

  @NonNull
  public final NumericBadge addDropsButtonBadge;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CheckableLayout tradesButton;

  @NonNull
  public final NumericBadge tradesButtonBadge;

  @NonNull
  public final LinearLayout tradesPage;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores the ten views unchecked. The two CheckableLayout and two NumericBadge parameters share
   * types, so bind's call must keep their order or buttons and badges get crossed.
   */
  private ActivityPendingTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 addDropViewPager, @NonNull TabLayout addDropViewPagerTabs,
      @NonNull CheckableLayout addDropsButton, @NonNull NumericBadge addDropsButtonBadge,
      @NonNull LinearProgressIndicator progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull CheckableLayout tradesButton, @NonNull NumericBadge tradesButtonBadge,
      @NonNull LinearLayout tradesPage, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.addDropViewPager = addDropViewPager;
    this.addDropViewPagerTabs = addDropViewPagerTabs;
    this.addDropsButton = addDropsButton;
    this.addDropsButtonBadge = addDropsButtonBadge;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tradesButton = tradesButton;
    this.tradesButtonBadge = tradesButtonBadge;
    this.tradesPage = tradesPage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. Adding
   * after inflation keeps the inflated root as the view passed to bind.
   */
  @NonNull
  public static ActivityPendingTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPendingTransactionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in the order below and stop at the first failure. If both trades_button and
    // view_flipper were absent, only trades_button is reported, since id still holds it when the
    // break leaves the block.
    missingId: {
      id = R.id.add_drop_view_pager;
      ViewPager2 addDropViewPager = ViewBindings.findChildViewById(rootView, id);
      if (addDropViewPager == null) {
        break missingId;
      }

      id = R.id.add_drop_view_pager_tabs;
      TabLayout addDropViewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (addDropViewPagerTabs == null) {
        break missingId;
      }

      id = R.id.add_drops_button;
      CheckableLayout addDropsButton = ViewBindings.findChildViewById(rootView, id);
      if (addDropsButton == null) {
        break missingId;
      }

      id = R.id.add_drops_button_badge;
      NumericBadge addDropsButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (addDropsButtonBadge == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trades_button;
      CheckableLayout tradesButton = ViewBindings.findChildViewById(rootView, id);
      if (tradesButton == null) {
        break missingId;
      }

      id = R.id.trades_button_badge;
      NumericBadge tradesButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (tradesButtonBadge == null) {
        break missingId;
      }

      id = R.id.trades_page;
      LinearLayout tradesPage = ViewBindings.findChildViewById(rootView, id);
      if (tradesPage == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new ActivityPendingTransactionsBinding((CoordinatorLayout) rootView,
          addDropViewPager, addDropViewPagerTabs, addDropsButton, addDropsButtonBadge, progressBar,
          toolbar, tradesButton, tradesButtonBadge, tradesPage, viewFlipper);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
