/*
 * Ties the fragment_player_rankings layout to typed fields for nine child views, among them three
 * Spinner controls, a TableLayout and a RecyclerViewSwitcher. Both inflate overloads produce the
 * tree and pass its root to bind. bind nests one check per lookup, wraps the empty and error
 * includes in their own binding types, and returns an instance only when all nine are present. The
 * final cast assumes a FrameLayout root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentPlayerRankingsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed FrameLayout; the view passed to bind must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Spinner rankAuthor;

  @NonNull
  public final Spinner rankPosition;

  @NonNull
  public final Spinner rankType;

  @NonNull
  public final ListRecyclerView recyclerView;

  /**
   * Held as TableLayout; a different container class under the spinners id would fail the cast at
   * lookup.
   */
  @NonNull
  public final TableLayout spinners;

  @NonNull
  public final RecyclerViewSwitcher viewFlipper;

  private FragmentPlayerRankingsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ErrorViewBinding errorView,
      @NonNull LinearProgressIndicator progressBar, @NonNull Spinner rankAuthor,
      @NonNull Spinner rankPosition, @NonNull Spinner rankType,
      @NonNull ListRecyclerView recyclerView, @NonNull TableLayout spinners,
      @NonNull RecyclerViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.rankAuthor = rankAuthor;
    this.rankPosition = rankPosition;
    this.rankType = rankType;
    this.recyclerView = recyclerView;
    this.spinners = spinners;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching is separate, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerRankingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can name the view that was not found.
    int id;
    missingId: {
      // android.R.id.empty is the platform's id, so the no-data include must carry that id, not an
      // app one.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty != null) {
        IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);
        id = R.id.error_view;
        View errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);
          id = R.id.progress_bar;
          LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar != null) {
            // The three spinners are checked author, position, type; if author is missing,
            // position and type are never looked up and the message names rank_author.
            id = R.id.rank_author;
            Spinner rankAuthor = ViewBindings.findChildViewById(rootView, id);
            if (rankAuthor != null) {
              id = R.id.rank_position;
              Spinner rankPosition = ViewBindings.findChildViewById(rootView, id);
              if (rankPosition != null) {
                id = R.id.rank_type;
                Spinner rankType = ViewBindings.findChildViewById(rootView, id);
                if (rankType != null) {
                  id = R.id.recycler_view;
                  ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView != null) {
                    id = R.id.spinners;
                    TableLayout spinners = ViewBindings.findChildViewById(rootView, id);
                    if (spinners != null) {
                      id = R.id.view_flipper;
                      RecyclerViewSwitcher viewFlipper = ViewBindings.findChildViewById(rootView, id);
                      if (viewFlipper != null) {
                        // Reached only at depth nine, after every lookup returned non-null.
                        return new FragmentPlayerRankingsBinding((FrameLayout) rootView,
                            binding_empty, binding_errorView, progressBar, rankAuthor, rankPosition,
                            rankType, recyclerView, spinners, viewFlipper);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
