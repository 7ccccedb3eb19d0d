/*
 * Gives typed access to the two views of the lineup optimizer layout, a fragment container and a
 * toolbar, under a CoordinatorLayout root. inflate inflates the layout and hands the root to bind,
 * which returns an instance only when both children are found and otherwise throws.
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

public final class ActivityLineupOptimizerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView optimizedLineupFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLineupOptimizerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView optimizedLineupFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.optimizedLineupFragment = optimizedLineupFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lineup_optimizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineupOptimizerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    int id;

    // id: optimized_lineup_fragment
  id = R.id.optimized_lineup_fragment;
  // A break skips the toolbar lookup and the return, so if the fragment container is absent, only
  // its name is reported even when the toolbar is missing too.
  check_optimized_lineup_fragment: {
    FragmentContainerView optimizedLineupFragment = ViewBindings.findChildViewById(rootView, id);
    if (optimizedLineupFragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_optimized_lineup_fragment;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
    return new ActivityLineupOptimizerBinding((CoordinatorLayout) rootView, optimizedLineupFragment,
        toolbar);
  }
  }
    // Reached only after a break has set missingId to the full resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
