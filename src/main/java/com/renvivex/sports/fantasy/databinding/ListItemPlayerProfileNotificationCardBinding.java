/*
 * Binds a layout whose LinearLayout root contains a MaterialCardView and a message text view, each
 * found once by id. inflate produces the view and calls bind. bind looks up card_view, then
 * notification_message, and builds the binding. Unlike the football and baseball odds cards, the
 * card here is a child of the root, not the root itself.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileNotificationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView notificationMessage;

  private ListItemPlayerProfileNotificationCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView notificationMessage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.notificationMessage = notificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileNotificationCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileNotificationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The manual attach below keeps the returned root the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_notification_card, parent, false);
    // Passing true with a null parent fails, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileNotificationCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // card_view is checked before notification_message, so if both are missing the error names
    // card_view.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // both children were found.
      return new ListItemPlayerProfileNotificationCardBinding((LinearLayout) rootView, cardView,
          notificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
