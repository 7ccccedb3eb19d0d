/*
 * Gives typed access to the two required children of a CoordinatorLayout root: the container for
 * the navigation host fragment and a FantasyToastView. bind looks both up by id and builds the
 * binding; inflate creates the tree from the layout first and then delegates to bind.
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
import com.renvivex.sports.fantasy.view.FantasyToastView;

/**
 * Binds R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FantasyToastView toast;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView navHostFragment, @NonNull FantasyToastView toast) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.toast = toast;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, so a non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves it naming that
    // view; a missing toast, for example, gives a message ending in :id/toast.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }
      id = R.id.toast;
      FantasyToastView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // The root is cast rather than looked up; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, navHostFragment, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
