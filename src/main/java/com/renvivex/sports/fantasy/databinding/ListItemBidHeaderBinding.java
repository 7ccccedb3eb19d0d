/*
 * Binds the bid list header, exposing a pending-bids text and a tie-breaker-order text on a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which finds both texts
 * by id and throws an exception naming the first one that is missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemBidHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bidsPending;

  @NonNull
  public final TextView tieBreakerOrder;

  /**
   * Private, so bind is the only creator and both references are non-null.
   */
  private ListItemBidHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidsPending,
      @NonNull TextView tieBreakerOrder) {
    this.rootView = rootView;
    this.bidsPending = bidsPending;
    this.tieBreakerOrder = tieBreakerOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBidHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so bind receives the header root instead of the parent.
    View root = inflater.inflate(R.layout.list_item_bid_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBidHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, which after a break is the missing view.
    missingId: {
      id = R.id.bids_pending;
      TextView bidsPending = ViewBindings.findChildViewById(rootView, id);
      if (bidsPending == null) {
        break missingId;
      }

      id = R.id.tie_breaker_order;
      TextView tieBreakerOrder = ViewBindings.findChildViewById(rootView, id);
      if (tieBreakerOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemBidHeaderBinding((ConstraintLayout) rootView, bidsPending,
          tieBreakerOrder);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
