/*
 * Inflates the "what's new" layout and binds its view pager, page indicator, previous and next
 * buttons, and toolbar into final fields on a coordinator root. inflate(inflater) delegates to the
 * three-argument form, which inflates detached, adds the root to parent only when attachToParent
 * is set, and calls bind. bind searches the root's children for each ID in a fixed order. It stops
 * at the first absent view and throws a NullPointerException naming it. Otherwise it builds a
 * binding whose fields are all non-null. The private constructor is reached only through bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ViewPagerIndicator;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button whatsNewNextPageButton;

  @NonNull
  public final ViewPagerIndicator whatsNewPageIndicator;

  @NonNull
  public final Button whatsNewPreviousPageButton;

  @NonNull
  public final MaterialToolbar whatsNewToolbar;

  @NonNull
  public final ViewPager2 whatsNewViewPager;

  private ActivityWhatsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button whatsNewNextPageButton,
      @NonNull ViewPagerIndicator whatsNewPageIndicator,
      @NonNull Button whatsNewPreviousPageButton, @NonNull MaterialToolbar whatsNewToolbar,
      @NonNull ViewPager2 whatsNewViewPager) {
    this.rootView = rootView;
    this.whatsNewNextPageButton = whatsNewNextPageButton;
    this.whatsNewPageIndicator = whatsNewPageIndicator;
    this.whatsNewPreviousPageButton = whatsNewPreviousPageButton;
    this.whatsNewToolbar = whatsNewToolbar;
    this.whatsNewViewPager = whatsNewViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is deferred to addView below. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break out of this labeled block tells the code
    // after it which view was missing.
    missingId: {
      // Checks run next button, indicator, previous button, toolbar, pager. If both buttons are
      // missing, the message names whats_new_next_page_button, because it is checked first.
      id = R.id.whats_new_next_page_button;
      Button whatsNewNextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewNextPageButton == null) {
        break missingId;
      }

      id = R.id.whats_new_page_indicator;
      // The lookup result is generic, so the cast to ViewPagerIndicator happens at this
      // assignment. A view with this ID of another class throws a ClassCastException here, not the
      // missing-view error.
      ViewPagerIndicator whatsNewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPageIndicator == null) {
        break missingId;
      }

      id = R.id.whats_new_previous_page_button;
      Button whatsNewPreviousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPreviousPageButton == null) {
        break missingId;
      }

      id = R.id.whats_new_toolbar;
      MaterialToolbar whatsNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewToolbar == null) {
        break missingId;
      }

      id = R.id.whats_new_view_pager;
      ViewPager2 whatsNewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewViewPager == null) {
        break missingId;
      }

      // The cast of the root comes only after all five lookups succeed, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException.
      return new ActivityWhatsNewBinding((CoordinatorLayout) rootView, whatsNewNextPageButton,
          whatsNewPageIndicator, whatsNewPreviousPageButton, whatsNewToolbar, whatsNewViewPager);
    }
    // Builds the message from the resource name of the failing ID, in the form package:id/entry,
    // instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
