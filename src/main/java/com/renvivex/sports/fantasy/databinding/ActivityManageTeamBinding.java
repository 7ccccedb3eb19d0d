/*
 * Gives typed access to the fragment container and toolbar of the team management layout, whose
 * root is a CoordinatorLayout. inflate inflates the layout and hands the root to bind, which
 * returns an instance only when both views are found and otherwise throws.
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

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityManageTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityManageTeamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTeamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    int id;

    // id: fragment
  id = R.id.fragment;
  // If the fragment container is missing, the break skips the toolbar lookup and the return, so
  // only fragment is named.
  check_fragment: {
    FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
    if (fragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_fragment;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
    return new ActivityManageTeamBinding((CoordinatorLayout) rootView, fragment, toolbar);
  }
  }
    // missingId is always set here, because only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
