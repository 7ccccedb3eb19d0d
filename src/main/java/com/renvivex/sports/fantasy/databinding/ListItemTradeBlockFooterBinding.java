/*
 * Binds a layout made of a single TextView. bind null-checks and casts the root and keeps it as
 * both rootView and footer, so the two fields always refer to the same view.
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

public final class ListItemTradeBlockFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView footer;

  private ListItemTradeBlockFooterBinding(@NonNull TextView rootView, @NonNull TextView footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeBlockFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeBlockFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView below throws
    // NullPointerException, so callers that attach must supply a parent.
    View root = inflater.inflate(R.layout.list_item_trade_block_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeBlockFooterBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so a null root would otherwise be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView footer = (TextView) rootView;

    return new ListItemTradeBlockFooterBinding((TextView) rootView, footer);
  }
}
