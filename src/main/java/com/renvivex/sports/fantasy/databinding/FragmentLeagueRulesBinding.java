/*
 * Binds the fragment_league_rules layout, a FrameLayout root holding a linear progress bar, a
 * RecyclerView and a Spinner named rulesSpinner. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves progress_bar, recycler_view and rules_spinner in that
 * order. It stops at the first id it cannot find and raises a NullPointerException carrying that
 * id's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentLeagueRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id under the root, unlike the league home binding where the Spinner is the root
   * itself.
   */
  @NonNull
  public final Spinner rulesSpinner;

  private FragmentLeagueRulesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Spinner rulesSpinner) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rulesSpinner = rulesSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout's own FrameLayout root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_league_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueRulesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rules_spinner;
      Spinner rulesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rulesSpinner == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root; a different root type throws ClassCastException after
      // all three lookups succeed.
      return new FragmentLeagueRulesBinding((FrameLayout) rootView, progressBar, recyclerView,
          rulesSpinner);
    }
    // If progress_bar is missing, id still equals R.id.progress_bar, so the message names that id
    // and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
