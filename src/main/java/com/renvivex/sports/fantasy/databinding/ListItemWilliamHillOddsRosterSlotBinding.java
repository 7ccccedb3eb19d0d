/*
 * Binds one roster slot row of an odds data table, exposing fourteen typed views: a ripple view, a
 * stat column container, a PlayerCell, a roster position label and ten TextViews. Apart from
 * roster position, the label views come in pairs: two spreads, over/under for each of three stats,
 * and a total over/under. Both inflate methods inflate the row layout and pass its root to bind,
 * and bind can also wrap a row that already exists. bind checks every id in a fixed order, and the
 * first view it cannot find ends the lookups with an exception naming that id.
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
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;
import selvimex.datatable.widget.DataTableItemFrameLayout;

/**
 * Typed references to the views of R.layout.list_item_william_hill_odds_roster_slot.
 */
public final class ListItemWilliamHillOddsRosterSlotBinding implements ViewBinding {
  /**
   * Typed as DataTableItemFrameLayout, so getRoot() hands back the row in that type without a cast
   * at the call site.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * Declared as a plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView playerRosterPos;

  @NonNull
  public final TextView spread1;

  @NonNull
  public final TextView spread2;

  @NonNull
  public final TextView statPaydOver;

  @NonNull
  public final TextView statPaydUnder;

  @NonNull
  public final TextView statReydOver;

  @NonNull
  public final TextView statReydUnder;

  @NonNull
  public final TextView statRuydOver;

  @NonNull
  public final TextView statRuydUnder;

  @NonNull
  public final TextView totalOver;

  @NonNull
  public final TextView totalUnder;

  /**
   * Private, so instances come only from bind. Thirteen of the views are TextView or plain View,
   * so swapping two of them would still compile; the parameter order must stay aligned with the
   * argument order in bind.
   */
  private ListItemWilliamHillOddsRosterSlotBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull View selvimexRippleViewId,
      @NonNull LinearLayout dataTableStatCol,
      @NonNull PlayerCell playerCell,
      @NonNull TextView playerRosterPos,
      @NonNull TextView spread1,
      @NonNull TextView spread2,
      @NonNull TextView statPaydOver,
      @NonNull TextView statPaydUnder,
      @NonNull TextView statReydOver,
      @NonNull TextView statReydUnder,
      @NonNull TextView statRuydOver,
      @NonNull TextView statRuydUnder,
      @NonNull TextView totalOver,
      @NonNull TextView totalUnder) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.dataTableStatCol = dataTableStatCol;
    this.playerCell = playerCell;
    this.playerRosterPos = playerRosterPos;
    this.spread1 = spread1;
    this.spread2 = spread2;
    this.statPaydOver = statPaydOver;
    this.statPaydUnder = statPaydUnder;
    this.statReydOver = statReydOver;
    this.statReydUnder = statReydUnder;
    this.statRuydOver = statRuydOver;
    this.statRuydUnder = statRuydUnder;
    this.totalOver = totalOver;
    this.totalUnder = totalUnder;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWilliamHillOddsRosterSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off, leaving it to the caller to place the
    // returned row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWilliamHillOddsRosterSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; addView
    // attaches afterwards, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_william_hill_odds_roster_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWilliamHillOddsRosterSlotBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so when a lookup returns null and breaks out,
    // id already holds the failing id; for example, if spread_1 is missing, id is R.id.spread_1 at
    // the throw and spread_2 onwards are never checked.
    missingId: {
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
      // The generic lookup returns the declared PlayerCell type, so a view of another type under
      // player_cell throws ClassCastException here rather than producing null.
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.player_roster_pos;
      TextView playerRosterPos = ViewBindings.findChildViewById(rootView, id);
      if (playerRosterPos == null) {
        break missingId;
      }

      id = R.id.spread_1;
      TextView spread1 = ViewBindings.findChildViewById(rootView, id);
      if (spread1 == null) {
        break missingId;
      }

      id = R.id.spread_2;
      TextView spread2 = ViewBindings.findChildViewById(rootView, id);
      if (spread2 == null) {
        break missingId;
      }

      // The over and under lookups for each stat run back to back, so when a layout lacks a whole
      // pair, the over id is the one reported.
      id = R.id.stat_payd_over;
      TextView statPaydOver = ViewBindings.findChildViewById(rootView, id);
      if (statPaydOver == null) {
        break missingId;
      }

      id = R.id.stat_payd_under;
      TextView statPaydUnder = ViewBindings.findChildViewById(rootView, id);
      if (statPaydUnder == null) {
        break missingId;
      }

      id = R.id.stat_reyd_over;
      TextView statReydOver = ViewBindings.findChildViewById(rootView, id);
      if (statReydOver == null) {
        break missingId;
      }

      id = R.id.stat_reyd_under;
      TextView statReydUnder = ViewBindings.findChildViewById(rootView, id);
      if (statReydUnder == null) {
        break missingId;
      }

      id = R.id.stat_ruyd_over;
      TextView statRuydOver = ViewBindings.findChildViewById(rootView, id);
      if (statRuydOver == null) {
        break missingId;
      }

      id = R.id.stat_ruyd_under;
      TextView statRuydUnder = ViewBindings.findChildViewById(rootView, id);
      if (statRuydUnder == null) {
        break missingId;
      }

      id = R.id.total_over;
      TextView totalOver = ViewBindings.findChildViewById(rootView, id);
      if (totalOver == null) {
        break missingId;
      }

      id = R.id.total_under;
      TextView totalUnder = ViewBindings.findChildViewById(rootView, id);
      if (totalUnder == null) {
        break missingId;
      }

      // The root is cast to DataTableItemFrameLayout only after all fourteen lookups succeed, so a
      // root of another type fails here with ClassCastException, not with the missing-view
      // exception.
      return new ListItemWilliamHillOddsRosterSlotBinding((DataTableItemFrameLayout) rootView, selvimexRippleViewId, dataTableStatCol, playerCell, playerRosterPos, spread1, spread2, statPaydOver, statPaydUnder, statReydOver, statReydUnder, statRuydOver, statRuydUnder, totalOver, totalUnder);
    }
    // getResourceName maps the stored numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
