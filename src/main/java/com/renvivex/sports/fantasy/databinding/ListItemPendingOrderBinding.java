/*
 * Binds one pending-order row layout and keeps typed references to its bid, name and position text
 * views for whoever fills the row. The inflate overloads create the view tree and delegate to
 * bind. bind checks the three children in turn and either returns a filled binding or throws an
 * exception that names the absent one.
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

public final class ListItemPendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bid;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  private ListItemPendingOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView bid,
      @NonNull TextView name, @NonNull TextView position) {
    this.rootView = rootView;
    this.bid = bid;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without a container's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bid;
      TextView bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ListItemPendingOrderBinding((LinearLayout) rootView, bid, name, position);
    }
    // If bid and name are found but position is not, id holds R.id.position and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
