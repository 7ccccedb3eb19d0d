/*
 * Binds a layout made of one TextView with no children to look up. bind null-checks and casts the
 * root, then stores that one view as both the root and stickyHeaderText.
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

public final class ListItemTradeBlockEditStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stickyHeaderText;

  private ListItemTradeBlockEditStickyHeaderBinding(@NonNull TextView rootView,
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
  public static ListItemTradeBlockEditStickyHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockEditStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the TextView itself as root, which the cast in bind needs.
    View root = inflater.inflate(R.layout.list_item_trade_block_edit_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockEditStickyHeaderBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so this check is what stops a null root from yielding a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root; a root of any other view type throws ClassCastException here.
    TextView stickyHeaderText = (TextView) rootView;

    return new ListItemTradeBlockEditStickyHeaderBinding((TextView) rootView, stickyHeaderText);
  }
}
