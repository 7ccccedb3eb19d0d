/*
 * Holds direct references to the 29 header TextViews of the data_table_headers layout, so callers
 * can fill them without their own findViewById calls. A caller either hands an already built view
 * to bind, or calls inflate, which adds the layout's views to a given parent and then binds that
 * same parent. bind looks up every required ID beneath the root and builds an instance only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first ID that was
 * missing. A built instance never changes, because every field is final and set only by the
 * private constructor.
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
 * The constructor is private, so bind is the only way to get an instance. Any binding a caller
 * holds therefore has every field filled with a non-null view.
 */
public final class DataTableHeadersBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind. After inflate it is the caller's parent group, not a
   * separate view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each playerHeaderStatN field holds the view whose ID is player_header_stat_N. The fields
   * follow the string order of their names (1, 10, 11 … 19, 2, 20 …), not numeric order.
   */
  @NonNull
  public final TextView playerHeaderStat1;

  @NonNull
  public final TextView playerHeaderStat10;

  @NonNull
  public final TextView playerHeaderStat11;

  @NonNull
  public final TextView playerHeaderStat12;

  @NonNull
  public final TextView playerHeaderStat13;

  @NonNull
  public final TextView playerHeaderStat14;

  @NonNull
  public final TextView playerHeaderStat15;

  @NonNull
  public final TextView playerHeaderStat16;

  @NonNull
  public final TextView playerHeaderStat17;

  @NonNull
  public final TextView playerHeaderStat18;

  @NonNull
  public final TextView playerHeaderStat19;

  @NonNull
  public final TextView playerHeaderStat2;

  @NonNull
  public final TextView playerHeaderStat20;

  @NonNull
  public final TextView playerHeaderStat21;

  @NonNull
  public final TextView playerHeaderStat22;

  @NonNull
  public final TextView playerHeaderStat23;

  @NonNull
  public final TextView playerHeaderStat24;

  @NonNull
  public final TextView playerHeaderStat25;

  @NonNull
  public final TextView playerHeaderStat26;

  @NonNull
  public final TextView playerHeaderStat27;

  @NonNull
  public final TextView playerHeaderStat28;

  @NonNull
  public final TextView playerHeaderStat29;

  @NonNull
  public final TextView playerHeaderStat3;

  @NonNull
  public final TextView playerHeaderStat4;

  @NonNull
  public final TextView playerHeaderStat5;

  @NonNull
  public final TextView playerHeaderStat6;

  @NonNull
  public final TextView playerHeaderStat7;

  @NonNull
  public final TextView playerHeaderStat8;

  @NonNull
  public final TextView playerHeaderStat9;

  /**
   * All parameters share the type TextView and are matched by position only. The argument list in
   * bind must therefore keep exactly this order, because swapping two would still compile but
   * would put one header's view in another header's field.
   */
  private DataTableHeadersBinding(@NonNull View rootView, @NonNull TextView playerHeaderStat1,
      @NonNull TextView playerHeaderStat10, @NonNull TextView playerHeaderStat11,
      @NonNull TextView playerHeaderStat12, @NonNull TextView playerHeaderStat13,
      @NonNull TextView playerHeaderStat14, @NonNull TextView playerHeaderStat15,
      @NonNull TextView playerHeaderStat16, @NonNull TextView playerHeaderStat17,
      @NonNull TextView playerHeaderStat18, @NonNull TextView playerHeaderStat19,
      @NonNull TextView playerHeaderStat2, @NonNull TextView playerHeaderStat20,
      @NonNull TextView playerHeaderStat21, @NonNull TextView playerHeaderStat22,
      @NonNull TextView playerHeaderStat23, @NonNull TextView playerHeaderStat24,
      @NonNull TextView playerHeaderStat25, @NonNull TextView playerHeaderStat26,
      @NonNull TextView playerHeaderStat27, @NonNull TextView playerHeaderStat28,
      @NonNull TextView playerHeaderStat29, @NonNull TextView playerHeaderStat3,
      @NonNull TextView playerHeaderStat4, @NonNull TextView playerHeaderStat5,
      @NonNull TextView playerHeaderStat6, @NonNull TextView playerHeaderStat7,
      @NonNull TextView playerHeaderStat8, @NonNull TextView playerHeaderStat9) {
    this.rootView = rootView;
    this.playerHeaderStat1 = playerHeaderStat1;
    this.playerHeaderStat10 = playerHeaderStat10;
    this.playerHeaderStat11 = playerHeaderStat11;
    this.playerHeaderStat12 = playerHeaderStat12;
    this.playerHeaderStat13 = playerHeaderStat13;
    this.playerHeaderStat14 = playerHeaderStat14;
    this.playerHeaderStat15 = playerHeaderStat15;
    this.playerHeaderStat16 = playerHeaderStat16;
    this.playerHeaderStat17 = playerHeaderStat17;
    this.playerHeaderStat18 = playerHeaderStat18;
    this.playerHeaderStat19 = playerHeaderStat19;
    this.playerHeaderStat2 = playerHeaderStat2;
    this.playerHeaderStat20 = playerHeaderStat20;
    this.playerHeaderStat21 = playerHeaderStat21;
    this.playerHeaderStat22 = playerHeaderStat22;
    this.playerHeaderStat23 = playerHeaderStat23;
    this.playerHeaderStat24 = playerHeaderStat24;
    this.playerHeaderStat25 = playerHeaderStat25;
    this.playerHeaderStat26 = playerHeaderStat26;
    this.playerHeaderStat27 = playerHeaderStat27;
    this.playerHeaderStat28 = playerHeaderStat28;
    this.playerHeaderStat29 = playerHeaderStat29;
    this.playerHeaderStat3 = playerHeaderStat3;
    this.playerHeaderStat4 = playerHeaderStat4;
    this.playerHeaderStat5 = playerHeaderStat5;
    this.playerHeaderStat6 = playerHeaderStat6;
    this.playerHeaderStat7 = playerHeaderStat7;
    this.playerHeaderStat8 = playerHeaderStat8;
    this.playerHeaderStat9 = playerHeaderStat9;
  }

  /**
   * Returns the view bind was given. For a binding made by inflate this is the caller's parent,
   * which may also hold views that are not part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's views to parent rather than producing a detached view, then builds the
   * binding on parent itself. Calling it again on the same parent inflates and attaches the layout
   * a second time.
   */
  @NonNull
  public static DataTableHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time. This explicit test makes a
    // null parent fail at once, with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed. With a non-null root, the two-argument
    // LayoutInflater.inflate attaches the new views to parent and returns parent.
    inflater.inflate(R.layout.data_table_headers, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that has all 29 IDs somewhere beneath it, not only one produced by inflate.
   * Nothing is created or modified here; views are only looked up.
   */
  @NonNull
  public static DataTableHeadersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in the string order of the ID names, so when several are absent the reported
      // one is the first in that order. For example, if player_header_stat_2 and
      // player_header_stat_10 are both missing, the block breaks at stat_10 (the second lookup)
      // and the message names stat_10.
      id = R.id.player_header_stat_1;
      TextView playerHeaderStat1 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat1 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_10;
      TextView playerHeaderStat10 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat10 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_11;
      TextView playerHeaderStat11 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat11 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_12;
      TextView playerHeaderStat12 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat12 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_13;
      TextView playerHeaderStat13 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat13 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_14;
      TextView playerHeaderStat14 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat14 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_15;
      TextView playerHeaderStat15 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat15 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_16;
      TextView playerHeaderStat16 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat16 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_17;
      TextView playerHeaderStat17 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat17 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_18;
      TextView playerHeaderStat18 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat18 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_19;
      TextView playerHeaderStat19 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat19 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_2;
      TextView playerHeaderStat2 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat2 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_20;
      TextView playerHeaderStat20 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat20 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_21;
      TextView playerHeaderStat21 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat21 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_22;
      TextView playerHeaderStat22 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat22 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_23;
      TextView playerHeaderStat23 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat23 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_24;
      TextView playerHeaderStat24 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat24 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_25;
      TextView playerHeaderStat25 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat25 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_26;
      TextView playerHeaderStat26 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat26 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_27;
      TextView playerHeaderStat27 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat27 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_28;
      TextView playerHeaderStat28 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat28 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_29;
      TextView playerHeaderStat29 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat29 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_3;
      TextView playerHeaderStat3 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat3 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_4;
      TextView playerHeaderStat4 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat4 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_5;
      TextView playerHeaderStat5 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat5 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_6;
      TextView playerHeaderStat6 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat6 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_7;
      TextView playerHeaderStat7 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat7 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_8;
      TextView playerHeaderStat8 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat8 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_9;
      TextView playerHeaderStat9 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat9 == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned a view, so every argument here is non-null. The
      // argument order matches the constructor's parameter list one for one.
      return new DataTableHeadersBinding(rootView, playerHeaderStat1, playerHeaderStat10,
          playerHeaderStat11, playerHeaderStat12, playerHeaderStat13, playerHeaderStat14,
          playerHeaderStat15, playerHeaderStat16, playerHeaderStat17, playerHeaderStat18,
          playerHeaderStat19, playerHeaderStat2, playerHeaderStat20, playerHeaderStat21,
          playerHeaderStat22, playerHeaderStat23, playerHeaderStat24, playerHeaderStat25,
          playerHeaderStat26, playerHeaderStat27, playerHeaderStat28, playerHeaderStat29,
          playerHeaderStat3, playerHeaderStat4, playerHeaderStat5, playerHeaderStat6,
          playerHeaderStat7, playerHeaderStat8, playerHeaderStat9);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns that number into its
    // full package:type/entry name, so the message says which view is absent instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    // A layout that lacks any one of these IDs under rootView fails on the first bind call, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
