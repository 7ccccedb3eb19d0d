/*
 * Binds the roster warnings list item, whose root view is itself a RosterWarningsView. bind
 * performs no child lookups. It casts the root and stores it twice, once as the root and once as
 * rosterWarningsView. inflate builds the tree and passes it to bind, like the other list item
 * bindings.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.RosterWarningsView;

public final class ListItemRosterWarningsBinding implements ViewBinding {
  @NonNull
  private final RosterWarningsView rootView;

  /**
   * This is the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RosterWarningsView rosterWarningsView;

  private ListItemRosterWarningsBinding(@NonNull final RosterWarningsView rootView,
      @NonNull final RosterWarningsView rosterWarningsView) {
    this.rootView = rootView;
    this.rosterWarningsView = rosterWarningsView;
  }

  @Override
  @NonNull
  public RosterWarningsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterWarningsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterWarningsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list_item_roster_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterWarningsBinding bind(@NonNull final View rootView) {
    // With no child lookups, the possible failures are this null check, with the message
    // "rootView", and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RosterWarningsView throws ClassCastException here; no missing-ID error
    // is possible.
    RosterWarningsView rosterWarningsView = (RosterWarningsView) rootView;

    return new ListItemRosterWarningsBinding((RosterWarningsView) rootView, rosterWarningsView);
  }
}
