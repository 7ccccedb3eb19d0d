/*
 * Binds the data-table column demo layout to typed final fields: the app bar, an image button, a
 * RecyclerView, a circular progress indicator and a collapsible toolbar. The inflate overloads
 * load the layout and pass the root to bind, which checks each id in order and builds the binding
 * only when all of them are present, throwing with the name of the first missing id otherwise.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FragmentDataTableColumnDemoBinding implements ViewBinding {
  /**
   * Same instance as container, because bind casts the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView button;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView dataTable;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDataTableColumnDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView button, @NonNull CoordinatorLayout container,
      @NonNull RecyclerView dataTable, @NonNull CircularProgressIndicator progress,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.container = container;
    this.dataTable = dataTable;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTableColumnDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTableColumnDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the inflated root itself; a non-null parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_table_column_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTableColumnDemoBinding bind(@NonNull View rootView) {
    int id;
    // On each failed check the block is left with id still holding the id that was searched for.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a CoordinatorLayout; this cast runs
      // only after appbar and button have both been found.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.data_table;
      RecyclerView dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDataTableColumnDemoBinding((CoordinatorLayout) rootView, appbar, button,
          container, dataTable, progress, toolbar);
    }
    // For example, if progress is absent, id remains R.id.progress and the exception message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
