/*
 * Binds the league feed top layout, whose root is a ViewFlipper, to typed fields for an
 * empty-state include, a list and a swipe-refresh container. inflate builds
 * R.layout.fragment_league_feed_top and hands its root to bind. bind finds the empty view,
 * recycler_view and refresh_layout in that order, nests the empty view in IncludeNoDataBinding,
 * and reuses the root as the flipper. Any child that cannot be found ends binding with a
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

public final class FragmentLeagueFeedTopBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView; the child it displays is one of the layout's top-level children.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentLeagueFeedTopBinding(@NonNull ViewFlipper rootView,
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
  public static FragmentLeagueFeedTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ViewFlipper root and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_league_feed_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedTopBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      View empty;
      // Looked up by the platform id android.R.id.empty, then wrapped as a nested
      // IncludeNoDataBinding before the list lookup.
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

      // The flipper is the root itself, so no lookup can fail here; only a root of another type
      // fails, with ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentLeagueFeedTopBinding((ViewFlipper) rootView, binding_empty, recyclerView,
          refreshLayout, viewFlipper);
    }
    // Example: with the empty view missing, id holds android.R.id.empty, so the message gives the
    // platform resource name and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
