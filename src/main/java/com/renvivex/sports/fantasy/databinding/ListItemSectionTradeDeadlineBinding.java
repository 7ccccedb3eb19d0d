/*
 * Binds the list_item_section_trade_deadline layout: a LinearLayout root holding a FrameLayout
 * card and a TextView for the trade deadline message. Both inflate overloads inflate the layout
 * and hand it to bind. bind checks that card_view and then trade_deadline_message exist before
 * creating the binding. The first one that is absent ends binding with a NullPointerException
 * naming its ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionTradeDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView tradeDeadlineMessage;

  private ListItemSectionTradeDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull TextView tradeDeadlineMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tradeDeadlineMessage = tradeDeadlineMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionTradeDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionTradeDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_section_trade_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionTradeDeadlineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.trade_deadline_message;
      TextView tradeDeadlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tradeDeadlineMessage == null) {
        break missingId;
      }

      // Both children were found, so only this cast remains, and it requires the layout root to be
      // a LinearLayout.
      return new ListItemSectionTradeDeadlineBinding((LinearLayout) rootView, cardView,
          tradeDeadlineMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
