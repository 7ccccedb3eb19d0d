/*
 * Binds the sticky header of the roster trends list: four required children under a LinearLayout
 * root. Inflation always goes through bind, which checks the children in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * missing id's resource name. The fields are final, so the binding keeps the views found at bind
 * time.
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

public final class ListItemRosterTrendsStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerPlayerTextview;

  @NonNull
  public final TextView headerRankTextview;

  @NonNull
  public final TextView headerValueTypeTextview;

  /**
   * Declared as Space, so the indicator id in this layout must be on a Space; a different view
   * class with that id fails the cast in bind.
   */
  @NonNull
  public final Space indicator;

  private ListItemRosterTrendsStickyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerPlayerTextview, @NonNull TextView headerRankTextview,
      @NonNull TextView headerValueTypeTextview, @NonNull Space indicator) {
    this.rootView = rootView;
    this.headerPlayerTextview = headerPlayerTextview;
    this.headerRankTextview = headerRankTextview;
    this.headerValueTypeTextview = headerValueTypeTextview;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterTrendsStickyHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterTrendsStickyHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout_ attributes on the root
    // element take effect, while bind still receives the header root itself.
    View root = inflater.inflate(R.layout.list_item_roster_trends_sticky_header, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a true flag with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterTrendsStickyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: header_player_textview, header_rank_textview,
    // header_value_type_textview, then indicator.
    missingId: {
      id = R.id.header_player_textview;
      TextView headerPlayerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayerTextview == null) {
        break missingId;
      }

      id = R.id.header_rank_textview;
      TextView headerRankTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerRankTextview == null) {
        break missingId;
      }

      id = R.id.header_value_type_textview;
      TextView headerValueTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerValueTypeTextview == null) {
        break missingId;
      }

      id = R.id.indicator;
      Space indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another class throws
      // ClassCastException only after every child was found.
      return new ListItemRosterTrendsStickyHeaderBinding((LinearLayout) rootView, headerPlayerTextview, headerRankTextview, headerValueTypeTextview, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
