/*
 * Binds the tabbed data table layout to a holder with an ad view, an empty-state view, a progress
 * indicator and a recycler list under a LinearLayout root. inflate builds the tree and hands the
 * root to bind. bind resolves the four IDs in field order and either returns the holder or throws
 * NullPointerException naming the first unresolved view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTabbedDataTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTabbedDataTableBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull EmptyState emptyContainer,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedDataTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedDataTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done below only
    // on request.
    View root = inflater.inflate(R.layout.fragment_tabbed_data_table, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedDataTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // bind checks only IDs, view classes and the root class, not which layout produced rootView.
      // Any tree with these four IDs under a LinearLayout root therefore binds.
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
      if (adView == null) {
        id = R.id.ad_view;
        break missingId;
      }

      // Lookups after the first null are skipped, so missing both empty_container and progress
      // reports only empty_container.
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, R.id.empty_container);
      if (emptyContainer == null) {
        id = R.id.empty_container;
        break missingId;
      }

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all four lookups
      // pass.
      return new FragmentTabbedDataTableBinding((LinearLayout) rootView, adView, emptyContainer,
          progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
