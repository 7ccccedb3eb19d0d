/*
 * Holds typed references to the views of the fragment_league_feed_transactions layout, whose root
 * is a ViewFlipper. Both inflate overloads end in bind, which looks up each required child by id
 * and throws a NullPointerException naming the first one it cannot find. The root flipper is
 * reachable twice, through getRoot and through viewFlipper. The empty field wraps the platform's
 * empty id in its own nested binding.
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

public final class FragmentLeagueFeedTransactionsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same flipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentLeagueFeedTransactionsBinding(@NonNull ViewFlipper rootView,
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
  public static FragmentLeagueFeedTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueFeedTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets parent supply layout params
    // while bind still receives the layout's own root rather than the parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_league_feed_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueFeedTransactionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      View empty;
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

      // Throws ClassCastException if the layout's root is not a ViewFlipper.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentLeagueFeedTransactionsBinding((ViewFlipper) rootView, binding_empty,
          recyclerView, refreshLayout, viewFlipper);
    }
    // id still holds the lookup that failed. For example, with recycler_view absent the message
    // ends in that id's resource name, and refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
