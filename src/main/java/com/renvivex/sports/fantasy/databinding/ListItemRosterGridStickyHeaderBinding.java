/*
 * Binds the sticky header layout for the roster grid: bind looks up three required children under
 * a root that must be a DataTableItemFrameLayout, and both inflate overloads end in bind. A
 * missing child stops construction with a NullPointerException that names its resource id, so
 * callers never get a partly filled binding.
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

public final class ListItemRosterGridStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final LinearLayout headers;

  @NonNull
  public final TextView myTeam;

  private ListItemRosterGridStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol, @NonNull LinearLayout headers,
      @NonNull TextView myTeam) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
    this.headers = headers;
    this.myTeam = myTeam;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterGridStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root is returned detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterGridStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header root. Attachment, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_roster_grid_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterGridStickyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first absent view in the
    // order data_table_stat_col, headers, my_team.
    missingId: {
      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.headers;
      LinearLayout headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.my_team;
      TextView myTeam = ViewBindings.findChildViewById(rootView, id);
      if (myTeam == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ListItemRosterGridStickyHeaderBinding((DataTableItemFrameLayout) rootView, dataTableStatCol, headers, myTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
