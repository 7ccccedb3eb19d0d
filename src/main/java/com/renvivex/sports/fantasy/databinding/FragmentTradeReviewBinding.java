/*
 * Binds the fragment_trade_review layout: a CoordinatorLayout root and eleven required children,
 * including two separate circular progress indicators along with the app bar, toolbar, filter row,
 * team label, list and ComposeView. inflate builds the tree and passes it to bind, which looks up
 * each id in a fixed order. bind calls the private constructor only after every lookup has
 * returned a view. The resulting binding holds final references and no other state, so callers can
 * read any field without a null check.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unused")
public final class FragmentTradeReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView buttonComposeView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A separate view from progress, found under the fetchingFilteredProgress id, so showing or
   * hiding one does not affect the other.
   */
  @NonNull
  public final CircularProgressIndicator fetchingFilteredProgress;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final View filtersDivider;

  /**
   * Found under the progress id; bind looks it up after fetchingFilteredProgress and the filter
   * views.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView teamLabel;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final SectionedDropdownFilter viewsFilter;

  private FragmentTradeReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView buttonComposeView,
      @NonNull ConstraintLayout content,
      @NonNull CircularProgressIndicator fetchingFilteredProgress,
      @NonNull ConstraintLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView teamLabel, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull SectionedDropdownFilter viewsFilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonComposeView = buttonComposeView;
    this.content = content;
    this.fetchingFilteredProgress = fetchingFilteredProgress;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.teamLabel = teamLabel;
    this.toolbar = toolbar;
    this.viewsFilter = viewsFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout params from the XML are dropped until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.fragment_trade_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of the labeled block with id holding the failing id. If both
    // content and toolbar are missing, the exception names content because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_compose_view;
      ComposeView buttonComposeView = ViewBindings.findChildViewById(rootView, id);
      if (buttonComposeView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id is looked up exactly as written in the layout, so renaming it there means changing
      // this line and the field name together.
      id = R.id.fetchingFilteredProgress;
      CircularProgressIndicator fetchingFilteredProgress = ViewBindings.findChildViewById(rootView, id);
      if (fetchingFilteredProgress == null) {
        break missingId;
      }

      id = R.id.filters_container;
      ConstraintLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.team_label;
      TextView teamLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.views_filter;
      SectionedDropdownFilter viewsFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewsFilter == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a CoordinatorLayout,
      // before any field is set.
      return new FragmentTradeReviewBinding((CoordinatorLayout) rootView, appbar, buttonComposeView,
          content, fetchingFilteredProgress, filtersContainer, filtersDivider, progress,
          recyclerView, teamLabel, toolbar, viewsFilter);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
