/*
 * Wraps the view tree of the list_item_draft_order_team layout in an object with one final field
 * per needed child. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds the drag icon, order text and ListItemTwoLine children by ID and hands them,
 * with the root, to the private constructor. The root is stored twice, as rootView and as
 * listItemContainer. A missing child ends in an exception naming its ID rather than a binding with
 * null fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLine;

public final class ListItemDraftOrderTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragIcon;

  /**
   * Holds the same ConstraintLayout as rootView, because bind fills it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView order;

  @NonNull
  public final ListItemTwoLine teamInfo;

  private ListItemDraftOrderTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragIcon, @NonNull ConstraintLayout listItemContainer,
      @NonNull TextView order, @NonNull ListItemTwoLine teamInfo) {
    this.rootView = rootView;
    this.dragIcon = dragIcon;
    this.listItemContainer = listItemContainer;
    this.order = order;
    this.teamInfo = teamInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftOrderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftOrderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_draft_order_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftOrderTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before order and
      // team_info are looked up.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.team_info;
      ListItemTwoLine teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      return new ListItemDraftOrderTeamBinding((ConstraintLayout) rootView, dragIcon,
          listItemContainer, order, teamInfo);
    }
    // id still holds the last ID tried, so if drag_icon is found but order is not, the message
    // ends with the resource name of order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
