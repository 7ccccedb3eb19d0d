/*
 * Binds the roster grid layout, rooted at a CoordinatorLayout, to typed fields for its empty-state
 * text, progress bar and RecyclerView. Both inflate methods lead into bind, which resolves the
 * three children in a fixed order. It constructs the binding only once all of them are present,
 * and otherwise throws a NullPointerException carrying the resource name of the missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of activity_roster_grid: the grid list, its empty text and the progress bar.
 */
public final class ActivityRosterGridBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rosterGridRecyclerView;

  private ActivityRosterGridBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView
      emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rosterGridRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rosterGridRecyclerView = rosterGridRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout parameters from it. Attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_roster_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosterGridBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    missingId: {
      // Checks run empty_view, then progress_bar, then roster_grid_recycler_view. A layout lacking
      // both the progress bar and the list reports only progress_bar.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roster_grid_recycler_view;
      RecyclerView rosterGridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRecyclerView == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a wrong root type shows up as ClassCastException
      // only once all three children have been found.
      return new ActivityRosterGridBinding((CoordinatorLayout) rootView, emptyView, progressBar,
          rosterGridRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
