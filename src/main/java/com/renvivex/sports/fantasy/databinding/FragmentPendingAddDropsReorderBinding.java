/*
 * Wraps the reorder layout for pending add/drops, giving typed access to an app bar, a collapsible
 * toolbar and a recycler view. Inflation and binding form one path: inflate builds the tree and
 * bind checks the three views, throwing a NullPointerException with the missing ID's resource name
 * if one is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of fragment_pending_add_drops_reorder: the app bar with its toolbar and the
 * list.
 */
public final class FragmentPendingAddDropsReorderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Receives views that bind has already checked for null; it is private so no other path can
   * build a binding.
   */
  private FragmentPendingAddDropsReorderBinding(@NonNull CoordinatorLayout rootView, @NonNull
      AppBarLayout appbar, @NonNull RecyclerView recyclerView, @NonNull FantasyCollapsibleToolbar
      toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingAddDropsReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params and adds the root itself only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPendingAddDropsReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_add_drops_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingAddDropsReorderBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // id changes before each of the three lookups, so a missing recycler view is reported by its
    // own ID even though the app bar was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout, matching the type returned by getRoot.
      return new FragmentPendingAddDropsReorderBinding((CoordinatorLayout) rootView, appbar,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
