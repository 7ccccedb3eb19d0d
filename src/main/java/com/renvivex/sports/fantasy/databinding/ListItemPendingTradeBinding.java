/*
 * Binds one pending trade card in a list. It holds typed references to the card, its header row,
 * two header and two player text columns, two spacers, a review button, and source and timeframe
 * text. Callers inflate it or bind an existing root, then fill or style the fields directly. bind
 * resolves all eleven children in one pass and builds the binding only when every lookup succeeds.
 * A layout that drops any of them, spacers included, fails at bind time rather than later.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPendingTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardView is looked up by ID under the LinearLayout root like the other views; it is not the
   * root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView headerCol1;

  @NonNull
  public final TextView headerCol2;

  @NonNull
  public final RelativeLayout headerGroup;

  @NonNull
  public final Space innerSpacer;

  @NonNull
  public final TextView playersCol1;

  @NonNull
  public final TextView playersCol2;

  /**
   * The view with ID review_text must be a Button or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button reviewText;

  @NonNull
  public final TextView sourceText;

  /**
   * Both Space fields are bound as required, so the layout must keep them even though a Space only
   * takes up room.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView timeframeText;

  private ListItemPendingTradeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView headerCol1,
      @NonNull TextView headerCol2, @NonNull RelativeLayout headerGroup,
      @NonNull Space innerSpacer, @NonNull TextView playersCol1, @NonNull TextView playersCol2,
      @NonNull Button reviewText, @NonNull TextView sourceText, @NonNull Space spacer,
      @NonNull TextView timeframeText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerCol1 = headerCol1;
    this.headerCol2 = headerCol2;
    this.headerGroup = headerGroup;
    this.innerSpacer = innerSpacer;
    this.playersCol1 = playersCol1;
    this.playersCol2 = playersCol2;
    this.reviewText = reviewText;
    this.sourceText = sourceText;
    this.spacer = spacer;
    this.timeframeText = timeframeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a standalone card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card's own root even when parent is given, because attachToRoot is false; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_pending_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingTradeBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in alphabetical ID order, and each writes id first, so a failing lookup
    // leaves id on the first absent view in that order.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header_col_1;
      TextView headerCol1 = ViewBindings.findChildViewById(rootView, id);
      if (headerCol1 == null) {
        break missingId;
      }

      id = R.id.header_col_2;
      TextView headerCol2 = ViewBindings.findChildViewById(rootView, id);
      if (headerCol2 == null) {
        break missingId;
      }

      id = R.id.header_group;
      RelativeLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.inner_spacer;
      Space innerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (innerSpacer == null) {
        break missingId;
      }

      id = R.id.players_col_1;
      TextView playersCol1 = ViewBindings.findChildViewById(rootView, id);
      if (playersCol1 == null) {
        break missingId;
      }

      id = R.id.players_col_2;
      TextView playersCol2 = ViewBindings.findChildViewById(rootView, id);
      if (playersCol2 == null) {
        break missingId;
      }

      id = R.id.review_text;
      Button reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.timeframe_text;
      TextView timeframeText = ViewBindings.findChildViewById(rootView, id);
      if (timeframeText == null) {
        break missingId;
      }

      return new ListItemPendingTradeBinding((LinearLayout) rootView, cardView, headerCol1,
          headerCol2, headerGroup, innerSpacer, playersCol1, playersCol2, reviewText, sourceText,
          spacer, timeframeText);
    }
    // For example, a layout lacking both spacer and timeframe_text stops at spacer, so only
    // spacer's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
