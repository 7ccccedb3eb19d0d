/*
 * Binds the league feed news layout, whose root is a ViewFlipper, to typed fields for its
 * empty-state include, list and pull-to-refresh container. inflate builds
 * R.layout.fragment_league_feed_news and passes the root to bind. bind looks up the empty view,
 * recycler_view and refresh_layout in that order, wraps the empty view in IncludeNoDataBinding,
 * and reuses the root for the flipper field. As a result, viewFlipper and getRoot() give the same
 * object.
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

public final class FragmentLeagueFeedNewsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView, so the child it displays is chosen among the direct children of the
   * whole layout.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentLeagueFeedNewsBinding(@NonNull ViewFlipper rootView,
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
  public static FragmentLeagueFeedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the ViewFlipper root itself; with true the inflater
    // would return the parent, and the cast in bind would fail. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_league_feed_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedNewsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      View empty;
      // Uses the platform id android.R.id.empty rather than an app id. The view found is the root
      // of a nested IncludeNoDataBinding.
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

      // No lookup is needed for the flipper because it is the root, so this step cannot report a
      // missing view. A root of another type fails here with ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentLeagueFeedNewsBinding((ViewFlipper) rootView, binding_empty, recyclerView,
          refreshLayout, viewFlipper);
    }
    // Example: if refresh_layout is absent, id still holds R.id.refresh_layout, so the message
    // names it even though the empty view and list were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
