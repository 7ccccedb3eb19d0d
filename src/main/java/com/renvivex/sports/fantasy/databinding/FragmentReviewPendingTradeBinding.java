/*
 * Binds the fragment_review_pending_trade layout, whose root is a CoordinatorLayout, to eleven
 * typed view fields. Both inflate overloads go through bind, which finds each required child by id
 * in a fixed order and only then calls the private constructor, so a built instance never has a
 * null field. The holder keeps no state beyond these final references: it neither changes the
 * views nor reads their contents. progress and fetchingFilteredProgress are looked up under
 * different ids, so they hold two different indicator views.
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

/**
 * Callers get the root through getRoot and the children through the public final fields. The
 * private constructor leaves bind as the only way to create an instance.
 */
public final class FragmentReviewPendingTradeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView buttonComposeView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressIndicator fetchingFilteredProgress;

  @NonNull
  public final ConstraintLayout filtersContainer;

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

  /**
   * Copies each argument into its field as given. Non-null values are guaranteed by bind and are
   * not checked here.
   */
  private FragmentReviewPendingTradeBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentReviewPendingTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPendingTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attachToRoot is false. The parent, when given, only
    // shapes the root's layout params, and the addView below attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_review_pending_trade, parent, false);
    // Calling with attachToParent true but a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPendingTradeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks straight to the throw
    // after it, with id still holding the id that failed. Lookups run in declaration order, so if
    // both team_label and views_filter are absent, the message names team_label and views_filter
    // is never searched.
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

      // Reached only after all eleven lookups succeed. The cast needs the passed root to be a
      // CoordinatorLayout, or it throws ClassCastException.
      return new FragmentReviewPendingTradeBinding((CoordinatorLayout) rootView, appbar,
          buttonComposeView, content, fetchingFilteredProgress, filtersContainer, filtersDivider,
          progress, recyclerView, teamLabel, toolbar, viewsFilter);
    }
    // getResourceName gives the package:type/entry form of the failing id, which becomes the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
