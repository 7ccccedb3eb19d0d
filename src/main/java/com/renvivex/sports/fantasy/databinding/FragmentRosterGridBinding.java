/*
 * Maps the fragment_roster_grid layout onto a holder whose LinearLayout root and six children,
 * among them an EmptyState and a RecyclerView, sit in final fields. inflate builds the view tree
 * and hands it to bind. bind searches for each id in turn and either returns a fully filled holder
 * or throws, naming the first view it could not find. Nothing here sets visibility or content; the
 * holder only hands out references.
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
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Reachable only through bind, since its constructor is private.
 */
public final class FragmentRosterGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Stores the views bind has already checked, without further validation.
   */
  private FragmentRosterGridBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull AppBarLayout appbar,
      @NonNull EmptyState emptyContainer, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by handing off to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if any, supplies layout params,
    // and addView attaches when asked. attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_roster_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each stores its id first, so breaking out leaves id on the
    // failing view. If empty_container is missing, progress, recycler_view and toolbar go
    // unchecked and the error names empty_container.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new FragmentRosterGridBinding((LinearLayout) rootView, adView, appbar, emptyContainer,
          progress, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
