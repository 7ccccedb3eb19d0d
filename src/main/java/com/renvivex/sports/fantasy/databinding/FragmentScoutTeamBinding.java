/*
 * Binds fragment_scout_team, whose CoordinatorLayout root holds twelve required children: app bar
 * and toolbar, ad view, compose view, a data container with list and empty text, an included error
 * layout, search and edit controls, and a timeframe spinner. bind resolves them in field order and
 * throws at the first one absent, naming its ID. Otherwise it hands all twelve to the private
 * constructor. Inflating and binding always go through bind, so a binding can only exist with
 * every field non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of fragment_scout_team for both scout team screens: the app bar, toolbar, ad
 * view and compose view, and the list, empty, error and filter views of the older screen.
 */
public final class FragmentScoutTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView emptyView;

  /**
   * A nested binding built from the error_view child rather than the View itself; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ErrorView2Binding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Spinner timeframeSpinner;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentScoutTeamBinding(@NonNull CoordinatorLayout rootView, @NonNull FantasyAdView
      adView, @NonNull AppBarLayout appbar, @NonNull ComposeView composeView, @NonNull LinearLayout
      dataView, @NonNull ImageView editButton, @NonNull TextView emptyView, @NonNull
      ErrorView2Binding errorView, @NonNull RecyclerView recyclerView, @NonNull TextView searchBar,
      @NonNull ImageView searchButton, @NonNull Spinner timeframeSpinner, @NonNull
      FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.dataView = dataView;
    this.editButton = editButton;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.timeframeSpinner = timeframeSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoutTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoutTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root, not parent, which is what bind needs;
    // parent still supplies layout params. attachToParent true adds the root by hand, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.fragment_scout_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoutTeamBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if only search_button is absent, the first eight lookups succeed, id becomes
    // R.id.search_button, and the last two views are never searched for.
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

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Kept as a plain View because only its binding is stored; the null check lets
      // ErrorView2Binding.bind below always receive a non-null view.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built before the four remaining lookups, so it is created even when one of those later
      // views is missing and the method throws.
      ErrorView2Binding binding_errorView = ErrorView2Binding.bind(errorView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.timeframe_spinner;
      Spinner timeframeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeframeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order, and the cast requires the
      // layout's root to be a CoordinatorLayout, or ClassCastException is thrown.
      return new FragmentScoutTeamBinding((CoordinatorLayout) rootView, adView, appbar, composeView,
          dataView, editButton, emptyView, binding_errorView, recyclerView, searchBar, searchButton,
          timeframeSpinner, toolbar);
    }
    // getResourceName gives the ID as package:type/entry, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
