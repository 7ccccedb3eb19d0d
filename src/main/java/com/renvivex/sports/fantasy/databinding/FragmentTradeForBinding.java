/*
 * Binds the fragment_trade_for layout: a CoordinatorLayout root plus eleven required children
 * covering the app bar, collapsible toolbar, filter row with a team dropdown and a sectioned views
 * dropdown, team label, list, progress indicator and ComposeView. The inflate overloads only build
 * the tree; bind finds every child by id and then calls the private constructor. This is the only
 * route to an instance, so each public field refers to a view that exists in the bound tree.
 * Beyond a team_filter lookup, it follows the same sequence as the trade-away binding.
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
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unused")
public final class FragmentTradeForBinding implements ViewBinding {
  /**
   * Backs getRoot; it is typed as CoordinatorLayout because bind casts the incoming root to that
   * type.
   */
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

  /**
   * Unlike the other dropdown it is a plain DropdownFilter, and bind looks it up under team_filter
   * between recycler_view and team_label.
   */
  @NonNull
  public final DropdownFilter teamFilter;

  @NonNull
  public final TextView teamLabel;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final SectionedDropdownFilter viewsFilter;

  /**
   * Private, so a binding can only come from bind, after every argument has been checked for null.
   */
  private FragmentTradeForBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ComposeView buttonComposeView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout filtersContainer, @NonNull View filtersDivider,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView,
      @NonNull DropdownFilter teamFilter, @NonNull TextView teamLabel,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull SectionedDropdownFilter viewsFilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonComposeView = buttonComposeView;
    this.content = content;
    this.filtersContainer = filtersContainer;
    this.filtersDivider = filtersDivider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.teamFilter = teamFilter;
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
  public static FragmentTradeForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself even when a parent is passed;
    // the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_trade_for, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeForBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves this block with id set to that view's id. Later
    // ids are never checked, so only one missing view is reported per call.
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

      // A view with this id that is not a DropdownFilter would make the typed assignment fail with
      // a ClassCastException, not a null result.
      id = R.id.team_filter;
      DropdownFilter teamFilter = ViewBindings.findChildViewById(rootView, id);
      if (teamFilter == null) {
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

      // Requires the layout root to be a CoordinatorLayout, or the cast throws a
      // ClassCastException.
      return new FragmentTradeForBinding((CoordinatorLayout) rootView, appbar, buttonComposeView,
          content, filtersContainer, filtersDivider, progress, recyclerView, teamFilter, teamLabel,
          toolbar, viewsFilter);
    }
    // Only a break reaches here; getResourceName gives the missing id's full package:type/entry
    // name, and the exception carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
