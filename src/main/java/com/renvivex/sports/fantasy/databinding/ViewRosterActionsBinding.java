/*
 * Wraps the view_roster_actions layout, a LinearLayout root holding six StackedButton children
 * (grid, more, news, pending, players, trade) and a nested LinearLayout with id stacked_container.
 * inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind resolves
 * the seven children one at a time, in the order of the fields, so when several are missing the
 * exception names the first in that order. Once bind returns, every public field is final and
 * non-null, so callers can wire click handlers without null checks.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.StackedButton;

public final class ViewRosterActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StackedButton grid;

  @NonNull
  public final StackedButton more;

  @NonNull
  public final StackedButton news;

  @NonNull
  public final StackedButton pending;

  @NonNull
  public final StackedButton players;

  /**
   * A LinearLayout below the root, found by id like the buttons; its own children are not bound
   * individually here.
   */
  @NonNull
  public final LinearLayout stackedContainer;

  @NonNull
  public final StackedButton trade;

  private ViewRosterActionsBinding(@NonNull LinearLayout rootView, @NonNull StackedButton grid,
      @NonNull StackedButton more, @NonNull StackedButton news, @NonNull StackedButton pending,
      @NonNull StackedButton players, @NonNull LinearLayout stackedContainer,
      @NonNull StackedButton trade) {
    this.rootView = rootView;
    this.grid = grid;
    this.more = more;
    this.news = news;
    this.pending = pending;
    this.players = players;
    this.stackedContainer = stackedContainer;
    this.trade = trade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only lends layout params; addView runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_roster_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterActionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Worked case: if pending and trade are both absent, the lookups for grid, more and news
    // succeed, the pending check breaks with id set to R.id.pending, and trade is never looked up.
    missingId: {
      id = R.id.grid;
      StackedButton grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.more;
      StackedButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.news;
      StackedButton news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.pending;
      StackedButton pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.players;
      StackedButton players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.stacked_container;
      LinearLayout stackedContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackedContainer == null) {
        break missingId;
      }

      id = R.id.trade;
      StackedButton trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // after all seven lookups succeeded.
      return new ViewRosterActionsBinding((LinearLayout) rootView, grid, more, news, pending,
          players, stackedContainer, trade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
