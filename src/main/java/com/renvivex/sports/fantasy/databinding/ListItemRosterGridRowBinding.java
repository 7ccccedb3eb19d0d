/*
 * Holds typed references to the views of the list_item_roster_grid_row layout. Both inflate
 * overloads lead into bind. bind looks up each required child by id and then does one of two
 * things: it returns a fully populated binding with final fields, or it throws, naming the first
 * id it could not find. The root must be a DataTableItemFrameLayout, and the same root object is
 * exposed twice, through getRoot and through rosterGridRowContainer.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterGridRowBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout columns;

  @NonNull
  public final LinearLayout leftColumnContainer;

  @NonNull
  public final TextView myTeamPlayers;

  @NonNull
  public final LinearLayout rightColumnContainer;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final DataTableItemFrameLayout rosterGridRowContainer;

  @NonNull
  public final TextView rosterGridRowRosterPos;

  private ListItemRosterGridRowBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout columns, @NonNull LinearLayout leftColumnContainer,
      @NonNull TextView myTeamPlayers, @NonNull LinearLayout rightColumnContainer,
      @NonNull DataTableItemFrameLayout rosterGridRowContainer,
      @NonNull TextView rosterGridRowRosterPos) {
    this.rootView = rootView;
    this.columns = columns;
    this.leftColumnContainer = leftColumnContainer;
    this.myTeamPlayers = myTeamPlayers;
    this.rightColumnContainer = rightColumnContainer;
    this.rosterGridRowContainer = rosterGridRowContainer;
    this.rosterGridRowRosterPos = rosterGridRowRosterPos;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the inflated row rather than
    // the parent. A given parent only supplies layout params, and attaching is done by hand below.
    // A true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_roster_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterGridRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view in lookup order. For example, if columns is found but
    // left_column_container is absent, the exception names left_column_container.
    missingId: {
      id = R.id.columns;
      // The result type is inferred from the variable, so a view with this id of another class
      // fails with ClassCastException instead of taking the missing-id path.
      LinearLayout columns = ViewBindings.findChildViewById(rootView, id);
      if (columns == null) {
        break missingId;
      }

      id = R.id.left_column_container;
      LinearLayout leftColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftColumnContainer == null) {
        break missingId;
      }

      id = R.id.my_team_players;
      TextView myTeamPlayers = ViewBindings.findChildViewById(rootView, id);
      if (myTeamPlayers == null) {
        break missingId;
      }

      id = R.id.right_column_container;
      LinearLayout rightColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightColumnContainer == null) {
        break missingId;
      }

      // This cast comes before the last lookup, so a root of another type throws
      // ClassCastException even when roster_grid_row_roster_pos is also missing.
      DataTableItemFrameLayout rosterGridRowContainer = (DataTableItemFrameLayout) rootView;

      id = R.id.roster_grid_row_roster_pos;
      TextView rosterGridRowRosterPos = ViewBindings.findChildViewById(rootView, id);
      if (rosterGridRowRosterPos == null) {
        break missingId;
      }

      return new ListItemRosterGridRowBinding((DataTableItemFrameLayout) rootView, columns, leftColumnContainer, myTeamPlayers, rightColumnContainer, rosterGridRowContainer, rosterGridRowRosterPos);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
