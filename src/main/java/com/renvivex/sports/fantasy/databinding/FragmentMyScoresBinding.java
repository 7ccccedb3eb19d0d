/*
 * Holds typed references to the views of the fragment_my_scores layout, rooted at a ViewFlipper
 * that also fills the viewFlipper field. Every caller reaches bind, either directly or through an
 * inflate overload. bind looks up the platform empty id, recycler_view and refresh_layout in turn,
 * and wraps the empty view in a nested IncludeNoDataBinding. Any missing child aborts construction
 * with a NullPointerException naming its id.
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

public final class FragmentMyScoresBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Not looked up: bind stores the root view here, so this is the same object getRoot returns.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentMyScoresBinding(@NonNull ViewFlipper rootView, @NonNull IncludeNoDataBinding empty,
      @NonNull ListRecyclerView recyclerView, @NonNull FantasySwipeRefreshLayout refreshLayout,
      @NonNull ViewFlipper viewFlipper) {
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
  public static FragmentMyScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the flipper root, not the parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyScoresBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      View empty;
      id = android.R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Built only after the empty view was found, so the nested bind is never passed null from
      // here.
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

      // A root that is not a ViewFlipper throws ClassCastException at this cast, after all three
      // lookups passed.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentMyScoresBinding((ViewFlipper) rootView, binding_empty, recyclerView,
          refreshLayout, viewFlipper);
    }
    // With android.R.id.empty absent, the message ends in android:id/empty.
    // Resources.NotFoundException is thrown instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
