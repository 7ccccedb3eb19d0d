/*
 * Binds the fragment_league_home_all_sections layout, a FrameLayout root with six required
 * children. These include a ViewFlipper named switcher, a fragment container named expired, and a
 * linear progress indicator. Callers reach bind either directly or through an inflate overload.
 * bind checks the children in a fixed order: empty, expired, progress_bar, recycler_view,
 * refresh_layout, switcher. The first id that comes back null stops construction, and its resource
 * name goes into a NullPointerException. Unlike the flipper-rooted bindings, the flipper here is a
 * child found by id, not the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentLeagueHomeAllSectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final FragmentContainerView expired;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewFlipper switcher;

  private FragmentLeagueHomeAllSectionsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull FragmentContainerView expired,
      @NonNull LinearProgressIndicator progressBar, @NonNull ListRecyclerView recyclerView,
      @NonNull FantasySwipeRefreshLayout refreshLayout, @NonNull ViewFlipper switcher) {
    this.rootView = rootView;
    this.empty = empty;
    this.expired = expired;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueHomeAllSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated FrameLayout carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueHomeAllSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always sees the FrameLayout root. The
    // parent is added to afterwards only on request, and it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_league_home_all_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueHomeAllSectionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      View empty;
      id = android.R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Reached only after the empty view was found, so the nested IncludeNoDataBinding.bind never
      // receives null from this path.
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.expired;
      FragmentContainerView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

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

      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      // A layout lacking switcher passes the five earlier lookups and fails only here.
      ViewFlipper switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentLeagueHomeAllSectionsBinding((FrameLayout) rootView, binding_empty,
          expired, progressBar, recyclerView, refreshLayout, switcher);
    }
    // getResourceName turns the int id into a package:type/entry string, e.g. android:id/empty
    // when the first lookup fails. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
