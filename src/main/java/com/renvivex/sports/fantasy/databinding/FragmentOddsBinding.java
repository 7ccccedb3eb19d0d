/*
 * Gives typed references to the odds screen layout: a CoordinatorLayout root holding a
 * CircularProgressIndicator and a RecyclerView. The inflate overloads build the view tree and then
 * call bind, which resolves progress_bar before recycler_view. The binding is constructed only
 * when both are found. Fields are final and public, so callers read the views directly and cannot
 * swap them.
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

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentOddsBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as CoordinatorLayout and handed out by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOddsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView) {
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
  public static FragmentOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for LayoutParams; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOddsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the progress bar's or
      // the list's ID, whichever was missing first.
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

      // Reached only when both children exist; a root of another type throws ClassCastException at
      // the cast.
      return new FragmentOddsBinding((CoordinatorLayout) rootView, progressBar, recyclerView);
    }
    // Converts the failed integer ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
