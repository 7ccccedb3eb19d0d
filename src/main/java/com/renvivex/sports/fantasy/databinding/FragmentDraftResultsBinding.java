/*
 * Binds the draft results layout into one object holding its CoordinatorLayout root and required
 * views, among them a tabbed data table, an empty-state view, a recycler view and a filter image.
 * inflate creates the tree from fragment_draft_results and hands the root to bind. bind resolves
 * each id below the root and calls the private constructor only when every lookup succeeds.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.tabbeddatatable.TabbedDataTableView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of fragment_draft_results: a CoordinatorLayout root and nine required views.
 * emptyMessage and recyclerView are the views of the older app's draft results fragment, which
 * inflates the same layout.
 */
public final class FragmentDraftResultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * emptyContainer is an EmptyState and emptyMessage is a separate TextView. Both are bound
   * unconditionally, so the layout must contain both ids for binding to succeed.
   */
  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ShapeableImageView filter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabbedDataTableView tabbedDataTableView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * toolbarDivider is typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private FragmentDraftResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EmptyState emptyContainer,
      @NonNull TextView emptyMessage,
      @NonNull ShapeableImageView filter, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView,
      @NonNull TabbedDataTableView tabbedDataTableView,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyContainer = emptyContainer;
    this.emptyMessage = emptyMessage;
    this.filter = filter;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabbedDataTableView = tabbedDataTableView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching. With a null parent the
    // inflater does not apply the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root. Attaching is done by hand below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_draft_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.filter;
      ShapeableImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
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

      // This id is camel case, unlike the others, so it is referenced as R.id.tabbedDataTableView.
      // Renaming it in the layout changes this constant.
      id = R.id.tabbedDataTableView;
      TabbedDataTableView tabbedDataTableView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedDataTableView == null) {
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

      // All nine lookups passed at this point. The cast assumes the layout root is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentDraftResultsBinding((CoordinatorLayout) rootView, appbar, emptyContainer,
          emptyMessage, filter, progress, recyclerView, tabbedDataTableView, toolbar,
          toolbarDivider);
    }
    // For example, if filter is absent, the block breaks with id set to R.id.filter, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
