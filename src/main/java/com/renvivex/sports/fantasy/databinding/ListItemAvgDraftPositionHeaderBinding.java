/*
 * Binds the header row of an average-draft-position list, holding its player, rank and value-type
 * header texts, a Space named indicator, and the root LinearLayout, which is also exposed as
 * stickyHeader. inflate builds the layout and hands it to bind. bind finds the four children by
 * id, throws on the first one missing, and otherwise builds a binding whose fields are all
 * non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemAvgDraftPositionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerAvgDraftPosPlayerTextview;

  @NonNull
  public final TextView headerAvgDraftPosRankTextview;

  @NonNull
  public final TextView headerAvgDraftPosValueTypeTextview;

  /**
   * Typed as Space, which draws nothing and only takes up room in the row.
   */
  @NonNull
  public final Space indicator;

  /**
   * The same object as the root, set in bind without an id lookup, since findChildViewById does
   * not match the root itself.
   */
  @NonNull
  public final LinearLayout stickyHeader;

  private ListItemAvgDraftPositionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerAvgDraftPosPlayerTextview,
      @NonNull TextView headerAvgDraftPosRankTextview,
      @NonNull TextView headerAvgDraftPosValueTypeTextview, @NonNull Space indicator,
      @NonNull LinearLayout stickyHeader) {
    this.rootView = rootView;
    this.headerAvgDraftPosPlayerTextview = headerAvgDraftPosPlayerTextview;
    this.headerAvgDraftPosRankTextview = headerAvgDraftPosRankTextview;
    this.headerAvgDraftPosValueTypeTextview = headerAvgDraftPosValueTypeTextview;
    this.indicator = indicator;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvgDraftPositionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvgDraftPositionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The manual addView below keeps the returned view
    // the header root.
    View root = inflater.inflate(R.layout.list_item_avg_draft_position_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvgDraftPositionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order; the first missing view ends the block and is the only one
    // reported.
    missingId: {
      id = R.id.header_avg_draft_pos_player_textview;
      TextView headerAvgDraftPosPlayerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerAvgDraftPosPlayerTextview == null) {
        break missingId;
      }

      id = R.id.header_avg_draft_pos_rank_textview;
      TextView headerAvgDraftPosRankTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerAvgDraftPosRankTextview == null) {
        break missingId;
      }

      id = R.id.header_avg_draft_pos_value_type_textview;
      TextView headerAvgDraftPosValueTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerAvgDraftPosValueTypeTextview == null) {
        break missingId;
      }

      id = R.id.indicator;
      Space indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root view itself is the sticky header.
      LinearLayout stickyHeader = (LinearLayout) rootView;

      // The root is cast twice, once for stickyHeader and once here, and both yield the same
      // object. A root that is not a LinearLayout throws ClassCastException at the first cast.
      return new ListItemAvgDraftPositionHeaderBinding((LinearLayout) rootView,
          headerAvgDraftPosPlayerTextview, headerAvgDraftPosRankTextview,
          headerAvgDraftPosValueTypeTextview, indicator, stickyHeader);
    }
    // getResourceName converts the failed id to a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
