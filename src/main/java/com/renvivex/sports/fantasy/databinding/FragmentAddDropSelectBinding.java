/*
 * Gives typed access to the CoordinatorLayout root of the fragment_add_drop_select layout and
 * eleven views inside it. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind directly on a hierarchy already inflated from that layout. bind looks
 * up each view by id and calls the private constructor only when all of them are found, so every
 * field of a returned instance is non-null; otherwise it throws.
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

public final class FragmentAddDropSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView buttonComposeView;

  @NonNull
  public final ConstraintLayout content;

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

  @NonNull
  public final TextView waiverRank;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private FragmentAddDropSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView buttonComposeView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout filtersContainer,
      @NonNull View filtersDivider, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView teamLabel,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull SectionedDropdownFilter viewsFilter,
      @NonNull TextView waiverRank) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonComposeView = buttonComposeView;
    this.content = content;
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

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static FragmentAddDropSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDropSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root instead
    // of parent, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_drop_select, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException. The view is
    // attached before bind runs, so a bind failure leaves it already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDropSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is set before each lookup and not changed on a break, so it names the first missing view;
    // for example, if appbar is found but button_compose_view is not, the error reports
    // button_compose_view and no later id is tried.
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

      id = R.id.waiver_rank;
      TextView waiverRank = ViewBindings.findChildViewById(rootView, id);
      if (waiverRank == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // hierarchy's root is not a CoordinatorLayout.
      return new FragmentAddDropSelectBinding((CoordinatorLayout) rootView, appbar,
          buttonComposeView, content, filtersContainer, filtersDivider, progress, recyclerView,
          teamLabel, toolbar, viewsFilter, waiverRank);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no such name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
