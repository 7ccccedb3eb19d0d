/*
 * Binds the sticky header row of an odds data table, exposing a stat column container, a title and
 * five numbered stat header labels. Both inflate methods inflate the header layout and finish in
 * bind, and bind can also wrap an existing header view. bind looks up the seven children in a
 * fixed order, with the stat labels checked from 1 to 5. The first missing view stops the lookups
 * with an exception naming its id.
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
import selvimex.datatable.widget.DataTableItemFrameLayout;

/**
 * Typed references to the views of R.layout.list_item_william_hill_odds_sticky_header.
 */
public final class ListItemWilliamHillOddsStickyHeaderBinding implements ViewBinding {
  /**
   * Typed as DataTableItemFrameLayout, the same root type as the roster slot rows, so getRoot()
   * returns it in that type.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final TextView headerTitle;

  /**
   * The five stat labels are all TextViews numbered 1 to 5 in the field, constructor and lookup
   * order; because they share one type, swapping constructor arguments would compile and mislabel
   * the header.
   */
  @NonNull
  public final TextView playerHeaderStat1;

  @NonNull
  public final TextView playerHeaderStat2;

  @NonNull
  public final TextView playerHeaderStat3;

  @NonNull
  public final TextView playerHeaderStat4;

  @NonNull
  public final TextView playerHeaderStat5;

  /**
   * Private, so instances are built only by bind, after every lookup has returned non-null.
   */
  private ListItemWilliamHillOddsStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol,
      @NonNull TextView headerTitle,
      @NonNull TextView playerHeaderStat1,
      @NonNull TextView playerHeaderStat2,
      @NonNull TextView playerHeaderStat3,
      @NonNull TextView playerHeaderStat4,
      @NonNull TextView playerHeaderStat5) {
    this.rootView = rootView;
    this.dataTableStatCol = dataTableStatCol;
    this.headerTitle = headerTitle;
    this.playerHeaderStat1 = playerHeaderStat1;
    this.playerHeaderStat2 = playerHeaderStat2;
    this.playerHeaderStat3 = playerHeaderStat3;
    this.playerHeaderStat4 = playerHeaderStat4;
    this.playerHeaderStat5 = playerHeaderStat5;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWilliamHillOddsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller attaches the returned header
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWilliamHillOddsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_william_hill_odds_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWilliamHillOddsStickyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned just before each lookup, so a break leaves it holding the
    // failing id; for example, if player_header_stat_3 is missing, the message names it and stats
    // 4 and 5 are not checked.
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

      id = R.id.player_header_stat_1;
      TextView playerHeaderStat1 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat1 == null) {
        break missingId;
      }

      id = R.id.player_header_stat_2;
      TextView playerHeaderStat2 = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderStat2 == null) {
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

      // The cast to DataTableItemFrameLayout comes after all seven lookups, so a root of another
      // type fails with ClassCastException only once every child is present.
      return new ListItemWilliamHillOddsStickyHeaderBinding((DataTableItemFrameLayout) rootView, dataTableStatCol, headerTitle, playerHeaderStat1, playerHeaderStat2, playerHeaderStat3, playerHeaderStat4, playerHeaderStat5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
