/*
 * Binds the stacked data table demo layout: a CoordinatorLayout root holding an app bar, a plain
 * view, two StackableRecyclerView tables, a progress indicator, a button and a toolbar. inflate
 * builds the tree and delegates to bind, which checks each ID in field order. bind either returns
 * a holder or throws naming the first missing view. The container field is not a separate view,
 * because bind fills it with the root itself.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.StackableRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentStackedDataTableDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed only as View, so callers need their own cast for any subclass behaviour, and any view
   * class under this ID passes the lookup.
   */
  @NonNull
  public final View basicView;

  /**
   * Always the same object as rootView, since bind assigns the cast root rather than looking up an
   * ID.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final StackableRecyclerView dataTable;

  @NonNull
  public final StackableRecyclerView dataTable2;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final Button switchViewButton;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentStackedDataTableDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View basicView,
      @NonNull CoordinatorLayout container, @NonNull StackableRecyclerView dataTable,
      @NonNull StackableRecyclerView dataTable2,
      @NonNull CircularProgressIndicator progress, @NonNull Button switchViewButton,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.basicView = basicView;
    this.container = container;
    this.dataTable = dataTable;
    this.dataTable2 = dataTable2;
    this.progress = progress;
    this.switchViewButton = switchViewButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStackedDataTableDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStackedDataTableDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent; attaching, if
    // asked, follows explicitly.
    View root = inflater.inflate(R.layout.fragment_stacked_data_table_demo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStackedDataTableDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      View basicView = ViewBindings.findChildViewById(rootView, R.id.basic_view);
      if (basicView == null) {
        id = R.id.basic_view;
        break missingId;
      }

      // This cast runs before the data table lookups. With appbar and basic_view present, a root
      // of another class throws ClassCastException here even when later views are missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      StackableRecyclerView dataTable = ViewBindings.findChildViewById(rootView, R.id.data_table);
      if (dataTable == null) {
        id = R.id.data_table;
        break missingId;
      }

      // data_table2 is checked on its own, so a layout that has only data_table still fails,
      // reporting data_table2.
      StackableRecyclerView dataTable2 = ViewBindings.findChildViewById(rootView, R.id.data_table2);
      if (dataTable2 == null) {
        id = R.id.data_table2;
        break missingId;
      }

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      Button switchViewButton = ViewBindings.findChildViewById(rootView, R.id.switch_view_button);
      if (switchViewButton == null) {
        id = R.id.switch_view_button;
        break missingId;
      }

      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new FragmentStackedDataTableDemoBinding((CoordinatorLayout) rootView, appbar, basicView,
          container, dataTable, dataTable2, progress, switchViewButton, toolbar);
    }
    // getResourceName maps the saved ID to a full name such as package:id/switch_view_button for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
