/*
 * Binds the fragment_scoring_preview_players layout, a FrameLayout root with five required
 * children: a TextView, a Button, a LinearLayout, a Material LinearProgressIndicator and a
 * RecyclerView. Inflating through either overload passes the root to bind. bind finds the five
 * children by id in a fixed order and only then builds the instance, so all five fields are
 * non-null on any binding it returns. A layout lacking any of the ids makes bind throw a
 * NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentScoringPreviewPlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Button fixLineup;

  /**
   * illegalLineup is bound as a LinearLayout and fixLineup as a Button, each by its own id;
   * nothing here requires one view to sit inside the other.
   */
  @NonNull
  public final LinearLayout illegalLineup;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * The id recycler_view is also bound by FragmentSeriesHistoryBinding; each lookup searches only
   * under its own root, so reusing the id in another layout does not interfere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, and only after all five lookups succeed.
   */
  private FragmentScoringPreviewPlayersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyMessage, @NonNull Button fixLineup,
      @NonNull LinearLayout illegalLineup, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.fixLineup = fixLineup;
    this.illegalLineup = illegalLineup;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringPreviewPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringPreviewPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot stays false, so the inflated root itself
    // is returned and attached by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scoring_preview_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringPreviewPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id set to that view's id; for example, if progress_bar is absent, the
    // three earlier lookups succeed and the message names progress_bar, while recycler_view is
    // never checked.
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.fix_lineup;
      Button fixLineup = ViewBindings.findChildViewById(rootView, id);
      if (fixLineup == null) {
        break missingId;
      }

      id = R.id.illegal_lineup;
      LinearLayout illegalLineup = ViewBindings.findChildViewById(rootView, id);
      if (illegalLineup == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout after every child has been found, so a wrong root type
      // shows up as a ClassCastException rather than as a missing view.
      return new FragmentScoringPreviewPlayersBinding((FrameLayout) rootView, emptyMessage, fixLineup,
          illegalLineup, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
