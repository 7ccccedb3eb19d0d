/*
 * Binds the view tree of the fragment_transactions layout, whose root must be a LinearLayout, to
 * ten typed final fields. inflate builds the tree and passes the root to bind. bind checks the ten
 * ids in order under that root and either builds the object or throws with the name of the first
 * missing id. The two filter fields share the DropdownFilter type and differ only by id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTransactionsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View filtersDivider;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * teamsFilter and typesFilter are both DropdownFilter, so swapping R.id.teams_filter and
   * R.id.types_filter in bind would still compile but would bind each field to the other view.
   */
  @NonNull
  public final DropdownFilter teamsFilter;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final DropdownFilter typesFilter;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private FragmentTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull AppBarLayout appbar,
      @NonNull EmptyState emptyContainer, @NonNull HorizontalScrollView filtersContainer,
      @NonNull View filtersDivider, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull DropdownFilter teamsFilter,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull DropdownFilter typesFilter) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.emptyContainer = emptyContainer;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.teamsFilter = teamsFilter;
    this.toolbar = toolbar;
    this.typesFilter = typesFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The first null found ends the search. If ad_view and appbar exist but empty_container does
      // not, id is R.id.empty_container when the block exits.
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

      id = R.id.filters_container;
      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.filters_divider;
      View filtersDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersDivider == null) {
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

      id = R.id.teams_filter;
      DropdownFilter teamsFilter = ViewBindings.findChildViewById(rootView, id);
      if (teamsFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.types_filter;
      DropdownFilter typesFilter = ViewBindings.findChildViewById(rootView, id);
      if (typesFilter == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views.
      return new FragmentTransactionsBinding((LinearLayout) rootView, adView, appbar,
          emptyContainer, filtersContainer, filtersDivider, progress, recyclerView, teamsFilter,
          toolbar, typesFilter);
    }
    // The message carries the full resource name, e.g. "com.renvivex.sports.fantasy:id/ad_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a partially built binding, so any caller that gets a result
    // can use every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
