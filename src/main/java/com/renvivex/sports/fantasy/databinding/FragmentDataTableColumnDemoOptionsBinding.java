/*
 * Binds the views of the fragment_data_table_column_demo_options layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up each required id in a fixed order, casts the
 * root itself into container, and builds the object through the private constructor. The first id
 * not found stops the lookups and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null field. The root must be a CoordinatorLayout, because both
 * container and getRoot depend on that cast.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.filters.DropdownFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds one reference per bound view; all fields are final and set once, so a binding stays tied
 * to the view tree it was built from.
 */
public final class FragmentDataTableColumnDemoOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object as container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addColumnButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout columnsList;

  @NonNull
  public final NestedScrollView columnsListScrollview;

  /**
   * Not found by id: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final DropdownFilter dataTableType;

  @NonNull
  public final Button depthChartsButton;

  @NonNull
  public final Button draftResultsButton;

  @NonNull
  public final EditText fixedSpaceBetween;

  @NonNull
  public final EditText fixedSpaceEnd;

  @NonNull
  public final EditText fixedSpaceStart;

  @NonNull
  public final Button playerStatsButton;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final Button rankingsButton;

  @NonNull
  public final EditText scrollSpaceBetween;

  @NonNull
  public final EditText scrollSpaceEnd;

  @NonNull
  public final EditText scrollSpaceStart;

  @NonNull
  public final LinearLayout spacingRules;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDataTableColumnDemoOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addColumnButton, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout columnsList, @NonNull NestedScrollView columnsListScrollview,
      @NonNull CoordinatorLayout container, @NonNull DropdownFilter dataTableType,
      @NonNull Button depthChartsButton, @NonNull Button draftResultsButton,
      @NonNull EditText fixedSpaceBetween, @NonNull EditText fixedSpaceEnd,
      @NonNull EditText fixedSpaceStart, @NonNull Button playerStatsButton,
      @NonNull CircularProgressIndicator progress, @NonNull Button rankingsButton,
      @NonNull EditText scrollSpaceBetween, @NonNull EditText scrollSpaceEnd,
      @NonNull EditText scrollSpaceStart, @NonNull LinearLayout spacingRules,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.addColumnButton = addColumnButton;
    this.appbar = appbar;
    this.columnsList = columnsList;
    this.columnsListScrollview = columnsListScrollview;
    this.container = container;
    this.dataTableType = dataTableType;
    this.depthChartsButton = depthChartsButton;
    this.draftResultsButton = draftResultsButton;
    this.fixedSpaceBetween = fixedSpaceBetween;
    this.fixedSpaceEnd = fixedSpaceEnd;
    this.fixedSpaceStart = fixedSpaceStart;
    this.playerStatsButton = playerStatsButton;
    this.progress = progress;
    this.rankingsButton = rankingsButton;
    this.scrollSpaceBetween = scrollSpaceBetween;
    this.scrollSpaceEnd = scrollSpaceEnd;
    this.scrollSpaceStart = scrollSpaceStart;
    this.spacingRules = spacingRules;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root handed to bind, the same instance stored in container.
    return rootView;
  }

  @NonNull
  public static FragmentDataTableColumnDemoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root's XML layout params are not generated
    // against any parent and must be set by whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTableColumnDemoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root, not
    // the parent; the parent is still passed so the root's layout_ attributes become LayoutParams
    // of the parent's type.
    View root = inflater.inflate(R.layout.fragment_data_table_column_demo_options, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent; adding
      // the view by hand keeps the return value pointing at the layout root.
      parent.addView(root);
    }
    // Shares one lookup path with callers that inflate the layout themselves and call bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static FragmentDataTableColumnDemoOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked one at a time in this order, so only the first absent one is reported; if
      // add_column_button and toolbar were both absent, the error would name add_column_button.
      id = R.id.add_column_button;
      // findChildViewById returns null when no matching view is found; its generic result is cast
      // to Button at this assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      Button addColumnButton = ViewBindings.findChildViewById(rootView, id);
      if (addColumnButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.columns_list;
      LinearLayout columnsList = ViewBindings.findChildViewById(rootView, id);
      if (columnsList == null) {
        break missingId;
      }

      id = R.id.columns_list_scrollview;
      NestedScrollView columnsListScrollview = ViewBindings.findChildViewById(rootView, id);
      if (columnsListScrollview == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the four lookups above but before the rest.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.data_table_type;
      DropdownFilter dataTableType = ViewBindings.findChildViewById(rootView, id);
      if (dataTableType == null) {
        break missingId;
      }

      id = R.id.depth_charts_button;
      Button depthChartsButton = ViewBindings.findChildViewById(rootView, id);
      if (depthChartsButton == null) {
        break missingId;
      }

      id = R.id.draft_results_button;
      Button draftResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsButton == null) {
        break missingId;
      }

      id = R.id.fixed_space_between;
      EditText fixedSpaceBetween = ViewBindings.findChildViewById(rootView, id);
      if (fixedSpaceBetween == null) {
        break missingId;
      }

      id = R.id.fixed_space_end;
      EditText fixedSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (fixedSpaceEnd == null) {
        break missingId;
      }

      id = R.id.fixed_space_start;
      EditText fixedSpaceStart = ViewBindings.findChildViewById(rootView, id);
      if (fixedSpaceStart == null) {
        break missingId;
      }

      id = R.id.player_stats_button;
      Button playerStatsButton = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsButton == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rankings_button;
      Button rankingsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingsButton == null) {
        break missingId;
      }

      id = R.id.scroll_space_between;
      EditText scrollSpaceBetween = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpaceBetween == null) {
        break missingId;
      }

      id = R.id.scroll_space_end;
      EditText scrollSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpaceEnd == null) {
        break missingId;
      }

      id = R.id.scroll_space_start;
      EditText scrollSpaceStart = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpaceStart == null) {
        break missingId;
      }

      id = R.id.spacing_rules;
      LinearLayout spacingRules = ViewBindings.findChildViewById(rootView, id);
      if (spacingRules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field.
      return new FragmentDataTableColumnDemoOptionsBinding((CoordinatorLayout) rootView,
          addColumnButton, appbar, columnsList, columnsListScrollview, container, dataTableType,
          depthChartsButton, draftResultsButton, fixedSpaceBetween, fixedSpaceEnd, fixedSpaceStart,
          playerStatsButton, progress, rankingsButton, scrollSpaceBetween, scrollSpaceEnd,
          scrollSpaceStart, spacingRules, toolbar);
    }
    // Turns the int id kept from the failed step into its full resource name, in the
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing toolbar, the message ends in the name resolved for R.id.toolbar, with entry
    // toolbar; this is thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
