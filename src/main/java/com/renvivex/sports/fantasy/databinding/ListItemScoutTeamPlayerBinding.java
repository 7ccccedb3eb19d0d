/*
 * Binds a player row of the scout team list: a DataTableItemFrameLayout root with an action icon,
 * a ripple view, a stat column and a PlayerCell. Both inflate overloads end in bind, which checks
 * those four ids in order and builds the binding only when all are present. On the first absent id
 * it throws a NullPointerException whose message carries that id's resource name, so no binding
 * with a null field is ever returned.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemScoutTeamPlayerBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * Must be an ImageView in the layout; another class with this id fails the typed lookup with
   * ClassCastException.
   */
  @NonNull
  public final ImageView actionIcon;

  /**
   * This is bound by the id selvimex_ripple_view_id. Any view type with that id is accepted,
   * since the field is a plain View.
   */
  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final PlayerCell playerCell;

  private ListItemScoutTeamPlayerBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull ImageView actionIcon, @NonNull View selvimexRippleViewId,
      @NonNull LinearLayout dataTableStatCol, @NonNull PlayerCell playerCell) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.dataTableStatCol = dataTableStatCol;
    this.playerCell = playerCell;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoutTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoutTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row root that is passed to bind.
    View root = inflater.inflate(R.layout.list_item_scout_team_player, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if asked to attach while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoutTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is action_icon, selvimex_ripple_view_id, data_table_stat_col, then
    // player_cell. When several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.data_table_stat_col;
      LinearLayout dataTableStatCol = ViewBindings.findChildViewById(rootView, id);
      if (dataTableStatCol == null) {
        break missingId;
      }

      id = R.id.player_cell;
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      // Casting the root last means a wrong root class shows up only after all four children are
      // found.
      return new ListItemScoutTeamPlayerBinding((DataTableItemFrameLayout) rootView, actionIcon, selvimexRippleViewId, dataTableStatCol, playerCell);
    }
    // getResourceName yields the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
