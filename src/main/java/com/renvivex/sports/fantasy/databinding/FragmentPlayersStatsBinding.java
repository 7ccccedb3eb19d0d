/*
 * Ties the fragment_players_stats layout to typed fields for three Spinner filters, a circular
 * progress indicator, a plain RecyclerView and a RelativeLayout container. bind checks the six ids
 * one after another in a flat sequence, leaving the labelled block on the first null, and builds
 * the instance only when all six are found; both inflate overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPlayersStatsBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the given root to it, so the layout's top element must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner playerStatsPlayerStatusSpinner;

  @NonNull
  public final Spinner playerStatsPositionSpinner;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Plain RecyclerView, unlike the ListRecyclerView of the other list screens, so any RecyclerView
   * subclass under recycler_view passes.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout spinners;

  @NonNull
  public final Spinner timeFrameSpinner;

  /**
   * Private, reached only from bind with every view already checked.
   */
  private FragmentPlayersStatsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner playerStatsPlayerStatusSpinner,
      @NonNull Spinner playerStatsPositionSpinner,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout spinners, @NonNull Spinner timeFrameSpinner) {
    this.rootView = rootView;
    this.playerStatsPlayerStatusSpinner = playerStatsPlayerStatusSpinner;
    this.playerStatsPositionSpinner = playerStatsPositionSpinner;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinners = spinners;
    this.timeFrameSpinner = timeFrameSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here; a true attachToParent then calls
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_players_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersStatsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the id of the missing view.
    int id;
    // A break jumps over the return to the throw. Example: if progress_bar is absent, the two
    // spinners pass, id becomes progress_bar, the third check breaks, and the message names
    // progress_bar.
    missingId: {
      id = R.id.player_stats_player_status_spinner;
      Spinner playerStatsPlayerStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsPlayerStatusSpinner == null) {
        break missingId;
      }

      id = R.id.player_stats_position_spinner;
      Spinner playerStatsPositionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsPositionSpinner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // CircularProgressIndicator here, where the other screens use a linear one; a linear
      // indicator under this id would fail the cast.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinners;
      RelativeLayout spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }

      id = R.id.time_frame_spinner;
      Spinner timeFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameSpinner == null) {
        break missingId;
      }

      return new FragmentPlayersStatsBinding((LinearLayout) rootView, playerStatsPlayerStatusSpinner,
          playerStatsPositionSpinner, progressBar, recyclerView, spinners, timeFrameSpinner);
    }
    // Resolve the failing id to its resource name so the exception reads Missing required view
    // with ID: followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
