/*
 * Holds typed references to the six child views of the bid item layout so callers do not repeat ID
 * lookups. inflate adds the layout's views into a caller-supplied parent and then passes that same
 * parent to bind, so the parent becomes the root of the binding. bind can also be called on its
 * own for a view that already contains these children. bind looks up each child by ID in a fixed
 * order and either builds the binding with all six or throws, so a constructed instance never
 * holds a null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;

public final class WidgetBidItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bid;

  @NonNull
  public final TextInputEditText bidAmount;

  @NonNull
  public final ImageView editBid;

  @NonNull
  public final ImageView selectBid;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WidgetBidItemBinding(@NonNull View rootView, @NonNull TextView bid,
      @NonNull TextInputEditText bidAmount, @NonNull ImageView editBid,
      @NonNull ImageView selectBid, @NonNull TextView teamName,
      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.bid = bid;
    this.bidAmount = bidAmount;
    this.editBid = editBid;
    this.selectBid = selectBid;
    this.teamName = teamName;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBidItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here; with
    // a null root the inflater would return a detached view, and this method ignores that return
    // value.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it. The returned view is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.widget_bid_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBidItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on any break it still holds the ID that was not
    // found. For example, if bid and bid_amount are found but edit_bid is not, the message names
    // edit_bid and the last three lookups never run.
    missingId: {
      id = R.id.bid;
      TextView bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      id = R.id.bid_amount;
      TextInputEditText bidAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidAmount == null) {
        break missingId;
      }

      id = R.id.edit_bid;
      ImageView editBid = ViewBindings.findChildViewById(rootView, id);
      if (editBid == null) {
        break missingId;
      }

      id = R.id.select_bid;
      ImageView selectBid = ViewBindings.findChildViewById(rootView, id);
      if (selectBid == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      return new WidgetBidItemBinding(rootView, bid, bidAmount, editBid, selectBid, teamName,
          verticalGuide);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
