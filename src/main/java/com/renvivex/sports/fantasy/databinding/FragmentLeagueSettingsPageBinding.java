/*
 * Wraps a generic league settings page layout: an app bar with a collapsible toolbar and divider,
 * a content frame holding a RecyclerView, an empty-state text, a progress indicator and an
 * input-blocking frame. inflate builds the tree from R.layout.fragment_league_settings_page and
 * passes it to bind. bind resolves eight views by ID in field order and builds the holder only
 * when every one is present. Otherwise it throws NullPointerException naming the first missing ID.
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

public final class FragmentLeagueSettingsPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView emptyState;

  /**
   * Both content and inputBlocker are FrameLayout and differ only by ID.
   */
  @NonNull
  public final FrameLayout inputBlocker;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Typed as plain View, so any view class with this ID binds without a cast failure.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Parameter order must match the call in bind; content and inputBlocker share the FrameLayout
   * type, so swapping them compiles and binds the wrong frames.
   */
  private FragmentLeagueSettingsPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout content, @NonNull TextView emptyState,
      @NonNull FrameLayout inputBlocker, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.emptyState = emptyState;
    this.inputBlocker = inputBlocker;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root and can be bound
    // directly.
    View root = inflater.inflate(R.layout.fragment_league_settings_page, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueSettingsPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Eight lookups run from appbar to toolbar_divider; the earliest missing view in this order
      // is the one reported.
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
      // The assignment casts to RecyclerView, so a view of another class with this ID throws
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Runs only after all eight views are found; the root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentLeagueSettingsPageBinding((CoordinatorLayout) rootView, appbar, content,
          emptyState, inputBlocker, progressBar, recyclerView, toolbar, toolbarDivider);
    }
    // For example, if empty_state is missing, appbar and content resolve first and the message
    // ends with id/empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
