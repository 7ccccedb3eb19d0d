/*
 * Binds the list_item_odds_sticky_header layout, rooted in a DataTableItemFrameLayout, to seven
 * typed view fields: a column container, a title and five numbered stat header labels. Inflation
 * and views supplied from elsewhere both go through bind, which finds each child by id in field
 * order. It throws a NullPointerException naming the first absent id, and only when all seven are
 * found does it build the binding, whose fields never change afterwards.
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

public final class ListItemOddsStickyHeaderBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot with its concrete type.
   */
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final LinearLayout dataTableStatCol;

  @NonNull
  public final TextView headerTitle;

  /**
   * Five separate label fields matched to ids player_header_stat_1 through player_header_stat_5;
   * there is no array, so code touching all five must name each one.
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
   * Reached only from bind once all seven lookups are non-null.
   */
  private ListItemOddsStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull LinearLayout dataTableStatCol, @NonNull TextView headerTitle,
      @NonNull TextView playerHeaderStat1, @NonNull TextView playerHeaderStat2,
      @NonNull TextView playerHeaderStat3, @NonNull TextView playerHeaderStat4,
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

  /**
   * Inflates detached and without parent layout params; the caller must attach the root.
   */
  @NonNull
  public static ListItemOddsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, while attaching happens only through
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ListItemOddsStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_odds_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven ids must belong to descendants of rootView, because the lookup skips the root
   * itself; the closing cast requires the root to be a DataTableItemFrameLayout.
   */
  @NonNull
  public static ListItemOddsStickyHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // At a break id holds the failed lookup. If player_header_stat_4 is absent while stats 1 to 3
    // exist, the stat_4 id is reported and stat_5 is never checked.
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

      return new ListItemOddsStickyHeaderBinding((DataTableItemFrameLayout) rootView,
          dataTableStatCol, headerTitle, playerHeaderStat1, playerHeaderStat2, playerHeaderStat3,
          playerHeaderStat4, playerHeaderStat5);
    }
    // Converts the int id to its package:id/name form so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
