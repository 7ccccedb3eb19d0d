/*
 * Binds the roster message item to typed fields: a FrameLayout root whose one required child is
 * the TextView message. bind needs only that one lookup and throws naming R.id.message when it is
 * absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemManageRosterMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  private ListItemManageRosterMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageRosterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageRosterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only borrows parent's layout params; attaching is done by addView
    // when requested, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_manage_roster_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageRosterMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      // The search runs beneath the root, so an ID on the root view itself would not count as the
      // message child.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after the lookup succeeds; a root of another class throws
      // ClassCastException.
      return new ListItemManageRosterMessageBinding((FrameLayout) rootView, message);
    }
    // Only reachable through the break, so id is always R.id.message here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
