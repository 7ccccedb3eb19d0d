/*
 * Wraps the fragment_roster_teams layout, rooted in a CoordinatorLayout, with three required
 * children: an AppBarLayout, a RecyclerView and a FantasyCollapsibleToolbar. inflate builds the
 * tree and passes it to bind, which checks each id and throws on the first miss, so every holder
 * it returns has each field set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRosterTeamsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Fields are filled from views that bind has already confirmed are present.
   */
  private FragmentRosterTeamsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView recyclerView,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches instead and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_roster_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterTeamsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If
    // recycler_view is missing, toolbar is never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // The root given to bind must be a CoordinatorLayout for this cast.
      return new FragmentRosterTeamsBinding((CoordinatorLayout) rootView, appbar, recyclerView,
          toolbar);
    }
    // The full resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
