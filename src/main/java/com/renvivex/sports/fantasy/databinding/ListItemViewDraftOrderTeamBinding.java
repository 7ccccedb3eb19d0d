/*
 * Binds the draft order team list item, a ConstraintLayout root with an order TextView and a team
 * info view. The root doubles as listItemContainer. bind then finds order and team_info below it
 * and throws a NullPointerException naming whichever is missing first, or returns a binding
 * holding all three references.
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
import com.renvivex.sports.fantasy.view.ListItemTwoLine;

public final class ListItemViewDraftOrderTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the root, taken by cast in bind rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView order;

  @NonNull
  public final ListItemTwoLine teamInfo;

  private ListItemViewDraftOrderTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemContainer, @NonNull TextView order,
      @NonNull ListItemTwoLine teamInfo) {
    this.rootView = rootView;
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
  public static ListItemViewDraftOrderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewDraftOrderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching happens below so
    // root remains the item.
    View root = inflater.inflate(R.layout.list_item_view_draft_order_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewDraftOrderTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root before any lookup means a wrong root type fails with ClassCastException
      // before any missing-ID check.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so a break reports the ID that was not found.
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

      return new ListItemViewDraftOrderTeamBinding((ConstraintLayout) rootView, listItemContainer,
          order, teamInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
