/*
 * Binds the league feed talk layout, rooted at a ViewFlipper, to typed fields for its empty-state
 * include, list and refresh container. inflate builds R.layout.fragment_league_feed_talk and
 * passes the root to bind. bind looks up the empty view, recycler_view and refresh_layout in that
 * order and wraps the empty view in IncludeNoDataBinding. The root doubles as the flipper field,
 * so viewFlipper and getRoot() return one object, and a missing child raises a
 * NullPointerException naming its id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentLeagueFeedTalkBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView, so switching its displayed child switches among the top-level
   * children of the whole layout.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentLeagueFeedTalkBinding(@NonNull ViewFlipper rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ListRecyclerView recyclerView,
      @NonNull FantasySwipeRefreshLayout refreshLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueFeedTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the ViewFlipper root that bind casts; a
    // parent-returning inflate would break that cast. A true flag requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_league_feed_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedTalkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      View empty;
      // The empty-state view uses the platform id android.R.id.empty, and its view becomes the
      // root of a nested IncludeNoDataBinding.
      id = android.R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this step cannot leave the block; a
      // non-ViewFlipper root throws ClassCastException here.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentLeagueFeedTalkBinding((ViewFlipper) rootView, binding_empty, recyclerView,
          refreshLayout, viewFlipper);
    }
    // Example: if recycler_view is missing, id holds R.id.recycler_view, and refresh_layout is
    // never checked, so the message names only the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
