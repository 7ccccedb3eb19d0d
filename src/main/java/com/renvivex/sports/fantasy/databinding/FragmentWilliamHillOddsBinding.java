/*
 * Wraps the inflated odds screen, whose root must be a CoordinatorLayout, and hands out its
 * progress indicator and RecyclerView as typed fields. Both inflate overloads end in bind, which
 * looks up the two views by id in a fixed order and throws on the first one it cannot find. An
 * instance exists only after every lookup has succeeded.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.fragment_william_hill_odds.
 */
public final class FragmentWilliamHillOddsBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View return type to CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWilliamHillOddsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWilliamHillOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWilliamHillOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search the wrong view. The parent is still passed so the root's layout parameters
    // are built for that container.
    View root = inflater.inflate(R.layout.fragment_william_hill_odds, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWilliamHillOddsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves the block, id names the view
    // that was missing. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWilliamHillOddsBinding((CoordinatorLayout) rootView, progressBar, recyclerView);
    }
    // getResourceName gives the full name, for example
    // com.renvivex.sports.fantasy:id/recycler_view when the progress bar is present and the list
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
