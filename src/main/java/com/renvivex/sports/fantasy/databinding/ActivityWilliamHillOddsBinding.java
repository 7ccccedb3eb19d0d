/*
 * Binds a CoordinatorLayout-rooted odds layout to its MaterialToolbar and a FragmentContainerView
 * for the odds content. bind looks up the toolbar first and the fragment container second, and
 * returns the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_william_hill_odds.
 */
public final class ActivityWilliamHillOddsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView whOddsFragment;

  private ActivityWilliamHillOddsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull FragmentContainerView whOddsFragment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.whOddsFragment = whOddsFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWilliamHillOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a hierarchy or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWilliamHillOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_william_hill_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWilliamHillOddsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If neither view exists, only toolbar is reported, since the lookup stops at the first
      // null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wh_odds_fragment;
      FragmentContainerView whOddsFragment = ViewBindings.findChildViewById(rootView, id);
      if (whOddsFragment == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens after both lookups, so a wrong root type is caught only
      // when both children were found.
      return new ActivityWilliamHillOddsBinding((CoordinatorLayout) rootView, toolbar, whOddsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
