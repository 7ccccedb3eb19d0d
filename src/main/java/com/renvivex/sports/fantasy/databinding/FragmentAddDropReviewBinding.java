/*
 * Gives typed access to the fragment_add_drop_review layout under a CoordinatorLayout root. The
 * layout holds an app bar and toolbar, a filters area with a SectionedDropdownFilter and divider,
 * two progress indicators, a RecyclerView, a ComposeView and two TextView labels. inflate creates
 * the tree and passes its root to bind, which checks twelve ids in alphabetical order. bind either
 * returns a binding whose final fields are all non-null or throws a NullPointerException naming
 * the first missing id.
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

public final class FragmentAddDropReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Embeds Compose in this view tree. The binding only holds the ComposeView, and it shows nothing
   * until content is set on it elsewhere.
   */
  @NonNull
  public final ComposeView buttonComposeView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Has its own id, separate from progress, so the two indicators can be shown or hidden
   * independently.
   */
  @NonNull
  public final CircularProgressIndicator fetchingFilteredProgress;

  @NonNull
  public final ConstraintLayout filtersContainer;

  /**
   * Typed as plain View, so the XML may use any view class for the divider and the cast on
   * assignment cannot fail for it.
   */
  @NonNull
  public final View filtersDivider;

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

  @NonNull
  public final TextView waiverRank;

  private FragmentAddDropReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView buttonComposeView,
      @NonNull ConstraintLayout content,
      @NonNull CircularProgressIndicator fetchingFilteredProgress,
      @NonNull ConstraintLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView teamLabel, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull SectionedDropdownFilter viewsFilter, @NonNull TextView waiverRank) {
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
    this.waiverRank = waiverRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDropReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDropReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root,
    // which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_add_drop_review, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, so callers
      // that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDropReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // This id is camelCase, unlike the snake_case ids around it, so the id in the layout must
      // use exactly this spelling.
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
      // Only looked up here, with no adapter or layout manager set. The code that uses the binding
      // has to supply them.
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

      id = R.id.waiver_rank;
      TextView waiverRank = ViewBindings.findChildViewById(rootView, id);
      if (waiverRank == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as ClassCastException only when
      // all twelve children exist. Otherwise the missing-id error is thrown first.
      return new FragmentAddDropReviewBinding((CoordinatorLayout) rootView, appbar,
          buttonComposeView, content, fetchingFilteredProgress, filtersContainer, filtersDivider,
          progress, recyclerView, teamLabel, toolbar, viewsFilter, waiverRank);
    }
    // For a layout missing both filters_divider and waiver_rank, id holds filters_divider when the
    // break fires, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
