/*
 * Binds a row of up to five TextView columns, each paired with a guard View, that are inflated
 * straight into a caller-supplied parent. Unlike the other inflate methods here, inflate attaches
 * the layout's views to parent and then binds parent itself, so getRoot returns that parent rather
 * than a newly created view. bind requires columns 1 and 2 and their guards and tolerates the
 * absence of columns 3 to 5 and their guards.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class IncludeRosterRowPlayerColumnsBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was passed to bind, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rosterGridRowColumn1;

  @NonNull
  public final View rosterGridRowColumn1Guard;

  @NonNull
  public final TextView rosterGridRowColumn2;

  @NonNull
  public final View rosterGridRowColumn2Guard;

  /**
   * Null when the bound layout has no view with this id; callers must check before use, and the
   * same holds for columns 4 and 5 and their guards.
   */
  @Nullable
  public final TextView rosterGridRowColumn3;

  @Nullable
  public final View rosterGridRowColumn3Guard;

  @Nullable
  public final TextView rosterGridRowColumn4;

  @Nullable
  public final View rosterGridRowColumn4Guard;

  @Nullable
  public final TextView rosterGridRowColumn5;

  @Nullable
  public final View rosterGridRowColumn5Guard;

  private IncludeRosterRowPlayerColumnsBinding(@NonNull View rootView,
      @NonNull TextView rosterGridRowColumn1, @NonNull View rosterGridRowColumn1Guard,
      @NonNull TextView rosterGridRowColumn2, @NonNull View rosterGridRowColumn2Guard,
      @Nullable TextView rosterGridRowColumn3, @Nullable View rosterGridRowColumn3Guard,
      @Nullable TextView rosterGridRowColumn4, @Nullable View rosterGridRowColumn4Guard,
      @Nullable TextView rosterGridRowColumn5, @Nullable View rosterGridRowColumn5Guard) {
    this.rootView = rootView;
    this.rosterGridRowColumn1 = rosterGridRowColumn1;
    this.rosterGridRowColumn1Guard = rosterGridRowColumn1Guard;
    this.rosterGridRowColumn2 = rosterGridRowColumn2;
    this.rosterGridRowColumn2Guard = rosterGridRowColumn2Guard;
    this.rosterGridRowColumn3 = rosterGridRowColumn3;
    this.rosterGridRowColumn3Guard = rosterGridRowColumn3Guard;
    this.rosterGridRowColumn4 = rosterGridRowColumn4;
    this.rosterGridRowColumn4Guard = rosterGridRowColumn4Guard;
    this.rosterGridRowColumn5 = rosterGridRowColumn5;
    this.rosterGridRowColumn5Guard = rosterGridRowColumn5Guard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added directly to the
   * parent and that parent serves as the root.
   */
  @NonNull
  public static IncludeRosterRowPlayerColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent"; otherwise the two-argument inflate
    // would return an unattached view while bind(parent) would fail on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent because parent is non-null, so
    // the children become findable from parent in bind.
    inflater.inflate(R.layout.include_roster_row_player_columns, parent);
    // Binds the parent, not the value returned by inflate, so the required ids are searched for
    // among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static IncludeRosterRowPlayerColumnsBinding bind(@NonNull View rootView) {
    // Set before each required lookup only, so any exception always names one of the four required
    // ids, never an optional one.
    int id;
    missingId: {
      id = R.id.roster_grid_row_column_1;
      TextView rosterGridRowColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRowColumn1 == null) {
        break missingId;
      }

      // Checks run in a fixed order: if both column 1 and its guard were missing, the message
      // would name column 1 only.
      id = R.id.roster_grid_row_column_1_guard;
      View rosterGridRowColumn1Guard = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRowColumn1Guard == null) {
        break missingId;
      }

      id = R.id.roster_grid_row_column_2;
      TextView rosterGridRowColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRowColumn2 == null) {
        break missingId;
      }

      id = R.id.roster_grid_row_column_2_guard;
      View rosterGridRowColumn2Guard = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRowColumn2Guard == null) {
        break missingId;
      }

      // Columns 3 to 5 are optional and may be absent from the layout.
      TextView rosterGridRowColumn3 = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_3);

      // Each optional lookup is independent, so a column may be found while its guard is null, or
      // the other way round.
      View rosterGridRowColumn3Guard = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_3_guard);

      TextView rosterGridRowColumn4 = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_4);

      View rosterGridRowColumn4Guard = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_4_guard);

      TextView rosterGridRowColumn5 = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_5);

      View rosterGridRowColumn5Guard = ViewBindings.findChildViewById(rootView, R.id.roster_grid_row_column_5_guard);

      // Reached only when all four required views exist; the six optional ones are passed on
      // whether they were found or not.
      return new IncludeRosterRowPlayerColumnsBinding(rootView, rosterGridRowColumn1,
          rosterGridRowColumn1Guard, rosterGridRowColumn2, rosterGridRowColumn2Guard,
          rosterGridRowColumn3, rosterGridRowColumn3Guard, rosterGridRowColumn4,
          rosterGridRowColumn4Guard, rosterGridRowColumn5, rosterGridRowColumn5Guard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
