/*
 * Binds the action row of a pending trade review and gives callers one typed Button field per
 * action, so click listeners and visibility can be set directly. Every layout used with this
 * binding must contain all eight buttons, since bind throws when any of them is missing. inflate
 * and bind share that check: inflate creates the tree, then hands its root to bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPendingReviewTradeActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final Button approve;

  @NonNull
  public final Button commishApprove;

  @NonNull
  public final Button commishReject;

  @NonNull
  public final Button counterOffer;

  @NonNull
  public final Button disapprove;

  @NonNull
  public final Button reject;

  @NonNull
  public final Button withdraw;

  /**
   * Private: instances come only from bind, which passes only buttons it found, so each final
   * field is non-null for the life of the binding.
   */
  private ListItemPendingReviewTradeActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button accept, @NonNull Button approve, @NonNull Button commishApprove,
      @NonNull Button commishReject, @NonNull Button counterOffer, @NonNull Button disapprove,
      @NonNull Button reject, @NonNull Button withdraw) {
    this.rootView = rootView;
    this.accept = accept;
    this.approve = approve;
    this.commishApprove = commishApprove;
    this.commishReject = commishReject;
    this.counterOffer = counterOffer;
    this.disapprove = disapprove;
    this.reject = reject;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingReviewTradeActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingReviewTradeActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent, which bind needs. The addView below handles attaching.
    View root = inflater.inflate(R.layout.list_item_pending_review_trade_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingReviewTradeActionsBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are looked up in alphabetical ID order and id tracks the current one, so the
    // exception reports the first missing button in that order even if several are absent.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.approve;
      Button approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.commish_approve;
      Button commishApprove = ViewBindings.findChildViewById(rootView, id);
      if (commishApprove == null) {
        break missingId;
      }

      id = R.id.commish_reject;
      Button commishReject = ViewBindings.findChildViewById(rootView, id);
      if (commishReject == null) {
        break missingId;
      }

      id = R.id.counter_offer;
      Button counterOffer = ViewBindings.findChildViewById(rootView, id);
      if (counterOffer == null) {
        break missingId;
      }

      id = R.id.disapprove;
      Button disapprove = ViewBindings.findChildViewById(rootView, id);
      if (disapprove == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.withdraw;
      Button withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      return new ListItemPendingReviewTradeActionsBinding((LinearLayout) rootView, accept, approve,
          commishApprove, commishReject, counterOffer, disapprove, reject, withdraw);
    }
    // For example, if every button except counter_offer is present, the checks stop at
    // counter_offer, id stays R.id.counter_offer, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
