/*
 * Binds the fragment_team_notifications layout, making seven views public final fields: an app
 * bar, a toolbar, two FrameLayouts, a TextView, a circular progress indicator and a RecyclerView.
 * inflate creates the view tree and always ends in bind. bind looks each view up by ID in field
 * order and throws on the first one it cannot find, so a returned binding has all seven set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTeamNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout content;

  /**
   * Declared as a plain TextView, so any TextView subclass placed under this ID in the layout is
   * accepted.
   */
  @NonNull
  public final TextView emptyState;

  @NonNull
  public final FrameLayout inputBlocker;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Private, so the only way in is bind, which ensures the seven arguments are non-null.
   */
  private FragmentTeamNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout content, @NonNull TextView emptyState,
      @NonNull FrameLayout inputBlocker, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.emptyState = emptyState;
    this.inputBlocker = inputBlocker;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root itself,
    // whatever parent is given.
    View root = inflater.inflate(R.layout.fragment_team_notifications, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a view is missing the exception is thrown with the root already
      // added to parent; a true flag with a null parent throws here instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups guard the return; any null breaks straight to the throw after the block, with
    // id naming the failing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.input_blocker;
      FrameLayout inputBlocker = ViewBindings.findChildViewById(rootView, id);
      if (inputBlocker == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Casts the root, so a layout whose top-level view is not a CoordinatorLayout fails here
      // with a ClassCastException after all lookups have succeeded.
      return new FragmentTeamNotificationsBinding((CoordinatorLayout) rootView, appbar, content,
          emptyState, inputBlocker, progressBar, recyclerView, toolbar);
    }
    // getResourceName renders the ID as package, type and entry; a missing input_blocker, for
    // example, yields a message ending in :id/input_blocker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
