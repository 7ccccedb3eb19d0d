/*
 * Ties the fragment_player_avg_draft_position layout to typed fields so callers reach its seven
 * child views without their own lookups. Both inflate overloads create the layout and hand its
 * root to bind. bind finds each child by id in a fixed order, wraps the empty and error includes
 * in their own binding types, and builds the instance only when every lookup succeeds. All fields
 * are final and set once, so one instance describes one inflated tree.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentPlayerAvgDraftPositionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout must have one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included no-data layout, found under the platform id android.R.id.empty rather
   * than an app id.
   */
  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final Spinner playerAvgDraftPositionPositionSpinner;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final RecyclerViewSwitcher viewFlipper;

  private FragmentPlayerAvgDraftPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ErrorViewBinding errorView,
      @NonNull Spinner playerAvgDraftPositionPositionSpinner,
      @NonNull LinearProgressIndicator progressBar, @NonNull ListRecyclerView recyclerView,
      @NonNull LinearLayout spinnerContainer, @NonNull RecyclerViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
    this.playerAvgDraftPositionPositionSpinner = playerAvgDraftPositionPositionSpinner;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerContainer = spinnerContainer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerAvgDraftPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerAvgDraftPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; it is added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_avg_draft_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerAvgDraftPositionBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      id = android.R.id.empty;
      // Lookups nest so each runs only after the one before it found its view; a null at any depth
      // drops out of the block to the throw. Example: with the empty and error views present but
      // no spinner, id leaves the block as player_avg_draft_position_position_spinner.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty != null) {
        IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);
        id = R.id.error_view;
        View errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);
          id = R.id.player_avg_draft_position_position_spinner;
          Spinner playerAvgDraftPositionPositionSpinner = ViewBindings.findChildViewById(rootView, id);
          if (playerAvgDraftPositionPositionSpinner != null) {
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = R.id.recycler_view;
              ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
              if (recyclerView != null) {
                id = R.id.spinner_container;
                LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
                if (spinnerContainer != null) {
                  id = R.id.view_flipper;
                  RecyclerViewSwitcher viewFlipper = ViewBindings.findChildViewById(rootView, id);
                  if (viewFlipper != null) {
                    return new FragmentPlayerAvgDraftPositionBinding((RelativeLayout) rootView,
                        binding_empty, binding_errorView, playerAvgDraftPositionPositionSpinner,
                        progressBar, recyclerView, spinnerContainer, viewFlipper);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // with a name such as id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
