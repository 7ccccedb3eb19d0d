/*
 * Binds the header row of the scout team list: a DataTableItemFrameLayout root with a stat column
 * container and a title text. inflate creates the root and passes it to bind. bind resolves
 * data_table_stat_col, then header_title, and either returns a binding holding both or throws,
 * naming the first absent id.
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

public final class ListItemScoutTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * Bound only as a LinearLayout; its children are not looked up here.
   */
  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final TextView headerTitle;

  private ListItemScoutTeamHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoutTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoutTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind receives the header root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.list_item_scout_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoutTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the view that failed.
    missingId: {
      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a DataTableItemFrameLayout; any other class fails this cast after both
      // children were found.
      return new ListItemScoutTeamHeaderBinding((DataTableItemFrameLayout) rootView, dataTableStatCol, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
