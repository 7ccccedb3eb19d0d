/*
 * Exposes typed references to the power rankings details layout: a nested chat input binding, a
 * progress bar and a list, under a FrameLayout root. inflate creates
 * R.layout.fragment_league_feed_power_rankings_details and hands the root to bind. bind checks
 * chat_input, progress_bar and recycler_view in that order, wraps the chat input view in
 * IncludeChatInputBinding before continuing, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentLeagueFeedPowerRankingsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included chat input layout, built from the view found under
   * chat_input rather than kept as a plain view reference.
   */
  @NonNull
  public final IncludeChatInputBinding chatInput;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentLeagueFeedPowerRankingsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeChatInputBinding chatInput, @NonNull LinearProgressIndicator progressBar,
      @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueFeedPowerRankingsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedPowerRankingsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the FrameLayout root. When attachToParent
    // is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_feed_power_rankings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedPowerRankingsDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Looked up as a generic View because only its nested binding is kept.
      // IncludeChatInputBinding.bind runs before progress_bar is checked, so a failure inside that
      // nested bind surfaces ahead of the lookups below.
      id = R.id.chat_input;
      View chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      IncludeChatInputBinding binding_chatInput = IncludeChatInputBinding.bind(chatInput);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws ClassCastException
      // after all lookups have succeeded.
      return new FragmentLeagueFeedPowerRankingsDetailsBinding((FrameLayout) rootView,
          binding_chatInput, progressBar, recyclerView);
    }
    // Example: with chat_input present but progress_bar absent, id holds R.id.progress_bar and the
    // message names it; recycler_view is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
