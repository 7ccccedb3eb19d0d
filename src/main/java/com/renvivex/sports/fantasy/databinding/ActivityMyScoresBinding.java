/*
 * Gives typed access to the scores fragment container and the toolbar of the my scores layout
 * under a CoordinatorLayout root. inflate creates the view tree and forwards it to bind, which
 * checks both ids in order and builds the object only if both are present.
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

public final class ActivityMyScoresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView myScoresFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMyScoresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView myScoresFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.myScoresFragment = myScoresFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScoresBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    int id;

    // id: my_scores_fragment
  id = R.id.my_scores_fragment;
  // A break here leaves this block, skipping the toolbar check and the return, and reports
  // my_scores_fragment.
  check_my_scores_fragment: {
    FragmentContainerView myScoresFragment = ViewBindings.findChildViewById(rootView, id);
    if (myScoresFragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_my_scores_fragment;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // Reached only when both views exist; throws ClassCastException if the root is not a
    // CoordinatorLayout.
    return new ActivityMyScoresBinding((CoordinatorLayout) rootView, myScoresFragment,
        toolbar);
  }
  }
    // The message is the fixed prefix joined with the full resource name that the failing check
    // stored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
