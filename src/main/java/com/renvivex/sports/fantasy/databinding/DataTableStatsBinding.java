/*
 * Gives direct access to the 29 value TextViews of the data_table_stats layout, built the same way
 * as DataTableHeadersBinding but with player_stat_N IDs. Callers use bind on a view they already
 * have, or use inflate to add the layout to a parent and bind that parent. bind resolves each ID
 * beneath the root one after another. Only when every lookup succeeds does it call the private
 * constructor, which fills the final fields once. If any view is absent, it throws a
 * NullPointerException naming the first missing ID instead.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Instances come only from bind, since the constructor is private. That guarantees every public
 * field refers to a real view for as long as the binding lives.
 */
public final class DataTableStatsBinding implements ViewBinding {
  /**
   * Set to whatever bind received. When the binding comes from inflate, this is the parent group
   * the caller supplied.
   */
  @NonNull
  private final View rootView;

  /**
   * playerStatN is the view with ID player_stat_N. Declarations run in name-string order (1, 10 …
   * 19, 2, 20 … 29, 3 … 9), which is why 10 follows 1 here.
   */
  @NonNull
  public final TextView playerStat1;

  @NonNull
  public final TextView playerStat10;

  @NonNull
  public final TextView playerStat11;

  @NonNull
  public final TextView playerStat12;

  @NonNull
  public final TextView playerStat13;

  @NonNull
  public final TextView playerStat14;

  @NonNull
  public final TextView playerStat15;

  @NonNull
  public final TextView playerStat16;

  @NonNull
  public final TextView playerStat17;

  @NonNull
  public final TextView playerStat18;

  @NonNull
  public final TextView playerStat19;

  @NonNull
  public final TextView playerStat2;

  @NonNull
  public final TextView playerStat20;

  @NonNull
  public final TextView playerStat21;

  @NonNull
  public final TextView playerStat22;

  @NonNull
  public final TextView playerStat23;

  @NonNull
  public final TextView playerStat24;

  @NonNull
  public final TextView playerStat25;

  @NonNull
  public final TextView playerStat26;

  @NonNull
  public final TextView playerStat27;

  @NonNull
  public final TextView playerStat28;

  @NonNull
  public final TextView playerStat29;

  @NonNull
  public final TextView playerStat3;

  @NonNull
  public final TextView playerStat4;

  @NonNull
  public final TextView playerStat5;

  @NonNull
  public final TextView playerStat6;

  @NonNull
  public final TextView playerStat7;

  @NonNull
  public final TextView playerStat8;

  @NonNull
  public final TextView playerStat9;

  /**
   * Every parameter is a TextView bound by position alone. Reordering these parameters without
   * reordering the call in bind would compile silently and swap which cell each field points at.
   */
  private DataTableStatsBinding(@NonNull View rootView, @NonNull TextView playerStat1,
      @NonNull TextView playerStat10, @NonNull TextView playerStat11,
      @NonNull TextView playerStat12, @NonNull TextView playerStat13,
      @NonNull TextView playerStat14, @NonNull TextView playerStat15,
      @NonNull TextView playerStat16, @NonNull TextView playerStat17,
      @NonNull TextView playerStat18, @NonNull TextView playerStat19, @NonNull TextView playerStat2,
      @NonNull TextView playerStat20, @NonNull TextView playerStat21,
      @NonNull TextView playerStat22, @NonNull TextView playerStat23,
      @NonNull TextView playerStat24, @NonNull TextView playerStat25,
      @NonNull TextView playerStat26, @NonNull TextView playerStat27,
      @NonNull TextView playerStat28, @NonNull TextView playerStat29, @NonNull TextView playerStat3,
      @NonNull TextView playerStat4, @NonNull TextView playerStat5, @NonNull TextView playerStat6,
      @NonNull TextView playerStat7, @NonNull TextView playerStat8, @NonNull TextView playerStat9) {
    this.rootView = rootView;
    this.playerStat1 = playerStat1;
    this.playerStat10 = playerStat10;
    this.playerStat11 = playerStat11;
    this.playerStat12 = playerStat12;
    this.playerStat13 = playerStat13;
    this.playerStat14 = playerStat14;
    this.playerStat15 = playerStat15;
    this.playerStat16 = playerStat16;
    this.playerStat17 = playerStat17;
    this.playerStat18 = playerStat18;
    this.playerStat19 = playerStat19;
    this.playerStat2 = playerStat2;
    this.playerStat20 = playerStat20;
    this.playerStat21 = playerStat21;
    this.playerStat22 = playerStat22;
    this.playerStat23 = playerStat23;
    this.playerStat24 = playerStat24;
    this.playerStat25 = playerStat25;
    this.playerStat26 = playerStat26;
    this.playerStat27 = playerStat27;
    this.playerStat28 = playerStat28;
    this.playerStat29 = playerStat29;
    this.playerStat3 = playerStat3;
    this.playerStat4 = playerStat4;
    this.playerStat5 = playerStat5;
    this.playerStat6 = playerStat6;
    this.playerStat7 = playerStat7;
    this.playerStat8 = playerStat8;
    this.playerStat9 = playerStat9;
  }

  /**
   * Hands back the view bind was given. After inflate, that is the caller's parent, which can
   * contain other children besides this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached into parent, and the binding's root becomes parent itself rather than a
   * new top-level view. Calling this twice on one parent attaches a second copy of the layout.
   */
  @NonNull
  public static DataTableStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull marker does not stop a null at run time. This check rejects a null parent up
    // front, with "parent" as the message, before inflating anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is discarded because, with a non-null root, the two-argument
    // LayoutInflater.inflate attaches the views and returns parent, which the next line uses
    // directly.
    inflater.inflate(R.layout.data_table_stats, parent);
    return bind(parent);
  }

  /**
   * Works for any view whose subtree holds all 29 player_stat IDs, whether or not inflate created
   * it. The method only looks views up and never alters them.
   */
  @NonNull
  public static DataTableStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    missingId: {
      // Lookups go in string order of the ID names, so the error reports the earliest missing ID
      // in that order. For example, with player_stat_3 and player_stat_25 both absent, the block
      // stops at stat_25, the nineteenth lookup, before reaching stat_3.
      id = R.id.player_stat_1;
      TextView playerStat1 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat1 == null) {
        break missingId;
      }

      id = R.id.player_stat_10;
      TextView playerStat10 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat10 == null) {
        break missingId;
      }

      id = R.id.player_stat_11;
      TextView playerStat11 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat11 == null) {
        break missingId;
      }

      id = R.id.player_stat_12;
      TextView playerStat12 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat12 == null) {
        break missingId;
      }

      id = R.id.player_stat_13;
      TextView playerStat13 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat13 == null) {
        break missingId;
      }

      id = R.id.player_stat_14;
      TextView playerStat14 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat14 == null) {
        break missingId;
      }

      id = R.id.player_stat_15;
      TextView playerStat15 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat15 == null) {
        break missingId;
      }

      id = R.id.player_stat_16;
      TextView playerStat16 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat16 == null) {
        break missingId;
      }

      id = R.id.player_stat_17;
      TextView playerStat17 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat17 == null) {
        break missingId;
      }

      id = R.id.player_stat_18;
      TextView playerStat18 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat18 == null) {
        break missingId;
      }

      id = R.id.player_stat_19;
      TextView playerStat19 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat19 == null) {
        break missingId;
      }

      id = R.id.player_stat_2;
      TextView playerStat2 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat2 == null) {
        break missingId;
      }

      id = R.id.player_stat_20;
      TextView playerStat20 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat20 == null) {
        break missingId;
      }

      id = R.id.player_stat_21;
      TextView playerStat21 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat21 == null) {
        break missingId;
      }

      id = R.id.player_stat_22;
      TextView playerStat22 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat22 == null) {
        break missingId;
      }

      id = R.id.player_stat_23;
      TextView playerStat23 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat23 == null) {
        break missingId;
      }

      id = R.id.player_stat_24;
      TextView playerStat24 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat24 == null) {
        break missingId;
      }

      id = R.id.player_stat_25;
      TextView playerStat25 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat25 == null) {
        break missingId;
      }

      id = R.id.player_stat_26;
      TextView playerStat26 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat26 == null) {
        break missingId;
      }

      id = R.id.player_stat_27;
      TextView playerStat27 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat27 == null) {
        break missingId;
      }

      id = R.id.player_stat_28;
      TextView playerStat28 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat28 == null) {
        break missingId;
      }

      id = R.id.player_stat_29;
      TextView playerStat29 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat29 == null) {
        break missingId;
      }

      id = R.id.player_stat_3;
      TextView playerStat3 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat3 == null) {
        break missingId;
      }

      id = R.id.player_stat_4;
      TextView playerStat4 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat4 == null) {
        break missingId;
      }

      id = R.id.player_stat_5;
      TextView playerStat5 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat5 == null) {
        break missingId;
      }

      id = R.id.player_stat_6;
      TextView playerStat6 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat6 == null) {
        break missingId;
      }

      id = R.id.player_stat_7;
      TextView playerStat7 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat7 == null) {
        break missingId;
      }

      id = R.id.player_stat_8;
      TextView playerStat8 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat8 == null) {
        break missingId;
      }

      id = R.id.player_stat_9;
      TextView playerStat9 = ViewBindings.findChildViewById(rootView, id);
      if (playerStat9 == null) {
        break missingId;
      }

      // Runs only once all 29 views have been found, so no argument can be null. The order must
      // stay aligned with the constructor's parameters.
      return new DataTableStatsBinding(rootView, playerStat1, playerStat10, playerStat11,
          playerStat12, playerStat13, playerStat14, playerStat15, playerStat16, playerStat17,
          playerStat18, playerStat19, playerStat2, playerStat20, playerStat21, playerStat22,
          playerStat23, playerStat24, playerStat25, playerStat26, playerStat27, playerStat28,
          playerStat29, playerStat3, playerStat4, playerStat5, playerStat6, playerStat7, playerStat8,
          playerStat9);
    }
    // id holds the lookup that failed. getResourceName converts it to a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, ensures no caller ever holds a binding with an
    // unset field. A missing ID is therefore reported at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
