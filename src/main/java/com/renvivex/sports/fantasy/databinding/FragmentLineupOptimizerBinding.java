/*
 * Binds the fragment_lineup_optimizer layout, a CoordinatorLayout root holding a circular progress
 * indicator, a RecyclerView and a TextView. Each inflate overload inflates the layout and passes
 * its root to bind. bind resolves the three children by id in a fixed order. The first one it
 * cannot find aborts construction with a NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLineupOptimizerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stateFarmText;

  private FragmentLineupOptimizerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView stateFarmText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stateFarmText = stateFarmText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind sees the CoordinatorLayout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_lineup_optimizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupOptimizerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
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

      id = R.id.state_farm_text;
      // Last of the three lookups, so it runs only when progress_bar and recycler_view were both
      // found.
      TextView stateFarmText = ViewBindings.findChildViewById(rootView, id);
      if (stateFarmText == null) {
        break missingId;
      }

      // The root cast expects a CoordinatorLayout; another root type throws ClassCastException.
      return new FragmentLineupOptimizerBinding((CoordinatorLayout) rootView, progressBar,
          recyclerView, stateFarmText);
    }
    // id holds whichever lookup failed. For example, a missing recycler_view yields a message
    // ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
