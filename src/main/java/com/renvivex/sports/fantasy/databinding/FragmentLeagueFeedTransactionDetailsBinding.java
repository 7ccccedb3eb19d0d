/*
 * Exposes typed references to the transaction details layout: a nested chat input binding, a
 * progress bar and a list, under a FrameLayout root. inflate creates
 * R.layout.fragment_league_feed_transaction_details and passes the root to bind. bind checks
 * chat_input, progress_bar and recycler_view in that order, wrapping the chat input view in
 * IncludeChatInputBinding as soon as it is found. The first id it cannot find is named in a
 * NullPointerException.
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

public final class FragmentLeagueFeedTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included chat input layout, built from the view found under
   * chat_input.
   */
  @NonNull
  public final IncludeChatInputBinding chatInput;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentLeagueFeedTransactionDetailsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLeagueFeedTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the FrameLayout root goes to bind unchanged. Attaching is
    // done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_feed_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedTransactionDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Kept as a generic View because only the nested binding is stored. The nested bind runs
      // before progress_bar is checked, so its failures surface ahead of the lookups below.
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

      // The cast requires a FrameLayout root; any other type throws ClassCastException even after
      // every lookup has succeeded.
      return new FragmentLeagueFeedTransactionDetailsBinding((FrameLayout) rootView,
          binding_chatInput, progressBar, recyclerView);
    }
    // Example: if recycler_view alone is missing, id holds R.id.recycler_view when the block is
    // left, so the message names that id after chat_input and progress_bar were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
