/*
 * Binds the fragment_native_gametracker_game_result layout, whose root is a ViewFlipper that also
 * serves as the viewFlipper field. Both inflate overloads lead to bind. bind looks up the platform
 * empty id, recycler_view and refresh_layout in that order. It binds the empty view as a nested
 * IncludeNoDataBinding. The first missing child stops construction with a NullPointerException
 * carrying that id's resource name.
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

public final class FragmentNativeGametrackerGameResultBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Assigned the root itself in bind rather than a looked-up child, so it and getRoot always refer
   * to one flipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentNativeGametrackerGameResultBinding(@NonNull ViewFlipper rootView,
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
  public static FragmentNativeGametrackerGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the flipper root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeGametrackerGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind sees the layout's own flipper root. A manual addView
    // follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_native_gametracker_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeGametrackerGameResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      View empty;
      id = android.R.id.empty;
      // findChildViewById returns null when no child has this id, which sends control to the error
      // below with id still set to android.R.id.empty.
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

      return new FragmentNativeGametrackerGameResultBinding((ViewFlipper) rootView, binding_empty,
          recyclerView, refreshLayout, viewFlipper);
    }
    // For example, with refresh_layout missing but the first two children present, id still equals
    // R.id.refresh_layout and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
