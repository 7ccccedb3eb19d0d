/*
 * Binds an auctioned-player list item: an approve button, a cancel text, an expand icon, the
 * player's headshot, name and info, a bid group widget and the bid actions container. inflate
 * creates the layout and passes it to bind, which resolves each child by id and throws on the
 * first missing one. bidContent is not looked up by id; it is the root itself, so it and getRoot
 * refer to the same ConstraintLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.bids.BidGroup;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemAuctionedPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ConstraintLayout bidActions;

  /**
   * Holds the same object as the root view, so changes made through either field affect one
   * layout.
   */
  @NonNull
  public final ConstraintLayout bidContent;

  @NonNull
  public final BidGroup bidGroup;

  @NonNull
  public final TextView cancelTransaction;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ShapeableImageView playerHeadshot;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerName;

  private ListItemAuctionedPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button approveButton, @NonNull ConstraintLayout bidActions,
      @NonNull ConstraintLayout bidContent, @NonNull BidGroup bidGroup,
      @NonNull TextView cancelTransaction, @NonNull ImageView expandIcon,
      @NonNull ShapeableImageView playerHeadshot, @NonNull TextView playerInfo,
      @NonNull TextView playerName) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.bidActions = bidActions;
    this.bidContent = bidContent;
    this.bidGroup = bidGroup;
    this.cancelTransaction = cancelTransaction;
    this.expandIcon = expandIcon;
    this.playerHeadshot = playerHeadshot;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionedPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards, so bind always receives the item's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item_auctioned_player, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionedPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was absent.
    missingId: {
      id = R.id.approve_button;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.bid_actions;
      ConstraintLayout bidActions = ViewBindings.findChildViewById(rootView, id);
      if (bidActions == null) {
        break missingId;
      }

      // The root view itself is the bid content container.
      ConstraintLayout bidContent = (ConstraintLayout) rootView;

      // findChildViewById skips the root, so bidContent is taken from the root directly. Because
      // no lookup is made for it, it can never trigger the missing-view error.
      id = R.id.bid_group;
      BidGroup bidGroup = ViewBindings.findChildViewById(rootView, id);
      if (bidGroup == null) {
        break missingId;
      }

      id = R.id.cancel_transaction;
      TextView cancelTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cancelTransaction == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.player_headshot;
      // findChildViewById returns an unchecked generic type, so a view under this id of another
      // class fails here with ClassCastException.
      ShapeableImageView playerHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (playerHeadshot == null) {
        break missingId;
      }

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // Both the root argument and bidContent come from the same cast of rootView. A root that is
      // not a ConstraintLayout throws ClassCastException at the earlier bidContent cast.
      return new ListItemAuctionedPlayerBinding((ConstraintLayout) rootView, approveButton,
          bidActions, bidContent, bidGroup, cancelTransaction, expandIcon, playerHeadshot,
          playerInfo, playerName);
    }
    // Reached only by a break from the block above. The resource name of the failed id becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
