/*
 * Binds a layout whose whole content is a single TextView, so there are no child lookups. bind
 * casts the root and stores it in both rootView and stickyHeaderText.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeBlockEditNoPlayersBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root TextView, not a child view.
   */
  @NonNull
  public final TextView stickyHeaderText;

  private ListItemTradeBlockEditNoPlayersBinding(@NonNull TextView rootView,
      @NonNull TextView stickyHeaderText) {
    this.rootView = rootView;
    this.stickyHeaderText = stickyHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeBlockEditNoPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockEditNoPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trade_block_edit_no_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockEditNoPlayersBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass both casts silently and produce a holder with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. Throws ClassCastException if the layout's top element is not a
    // TextView.
    TextView stickyHeaderText = (TextView) rootView;

    return new ListItemTradeBlockEditNoPlayersBinding((TextView) rootView, stickyHeaderText);
  }
}
