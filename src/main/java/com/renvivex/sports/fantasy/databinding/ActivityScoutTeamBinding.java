/*
 * Holds only the CoordinatorLayout root of the scout team layout, with no child fields, so bind
 * does no ID lookups and cannot fail for a missing child.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

/**
 * Root only; the activity finds its toolbar and fragment container by id.
 */
public final class ActivityScoutTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityScoutTeamBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoutTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoutTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_scout_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoutTeamBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView. Any root that is not a
    // CoordinatorLayout makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScoutTeamBinding((CoordinatorLayout) rootView);
  }
}
