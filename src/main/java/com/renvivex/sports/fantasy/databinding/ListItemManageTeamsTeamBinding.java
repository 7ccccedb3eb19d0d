/*
 * Binds the manage-teams team row to typed fields. The row is a ConstraintLayout root with add and
 * remove icons in containers, a drag icon, expired and pending alert containers, a sport icon and
 * a ListItemTwoLine team info view. Both inflate overloads pass the new tree to bind. bind
 * resolves nine child IDs in order and throws with the name of the first one it cannot find. The
 * root itself fills listItemContainer, so getRoot and that field return the same view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLine;

public final class ListItemManageTeamsTeamBinding implements ViewBinding {
  /**
   * Same object as listItemContainer; both come from the one rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  /**
   * Each icon has its own container, and both the icon and its container are required by bind, so
   * removing either from the layout makes binding fail.
   */
  @NonNull
  public final FrameLayout addIconContainer;

  @NonNull
  public final ImageView dragIcon;

  /**
   * The expired and pending alert containers are both required even though a row may show neither.
   */
  @NonNull
  public final FrameLayout expiredAlertContainer;

  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final FrameLayout pendingAlertContainer;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final FrameLayout removeIconContainer;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Found by the team_info ID and cast to ListItemTwoLine; a different view class under that ID
   * would fail with ClassCastException inside the lookup rather than with the missing-ID message.
   */
  @NonNull
  public final ListItemTwoLine teamInfo;

  private ListItemManageTeamsTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull FrameLayout addIconContainer,
      @NonNull ImageView dragIcon, @NonNull FrameLayout expiredAlertContainer,
      @NonNull ConstraintLayout listItemContainer,
      @NonNull FrameLayout pendingAlertContainer, @NonNull ImageView removeIcon,
      @NonNull FrameLayout removeIconContainer, @NonNull ImageView sportIcon,
      @NonNull ListItemTwoLine teamInfo) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addIconContainer = addIconContainer;
    this.dragIcon = dragIcon;
    this.expiredAlertContainer = expiredAlertContainer;
    this.listItemContainer = listItemContainer;
    this.pendingAlertContainer = pendingAlertContainer;
    this.removeIcon = removeIcon;
    this.removeIconContainer = removeIconContainer;
    this.sportIcon = sportIcon;
    this.teamInfo = teamInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageTeamsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageTeamsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params; the
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_manage_teams_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageTeamsTeamBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that view's ID; only a complete set reaches
    // the return inside the block.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_icon_container;
      FrameLayout addIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (addIconContainer == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.expired_alert_container;
      FrameLayout expiredAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredAlertContainer == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws here
      // even if later children are missing; id still names expired_alert_container, but it is
      // reassigned before the next check.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.pending_alert_container;
      FrameLayout pendingAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingAlertContainer == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.remove_icon_container;
      FrameLayout removeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeIconContainer == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.team_info;
      ListItemTwoLine teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as listItemContainer, matching the cast above.
      return new ListItemManageTeamsTeamBinding((ConstraintLayout) rootView, addIcon,
          addIconContainer, dragIcon, expiredAlertContainer, listItemContainer, pendingAlertContainer,
          removeIcon, removeIconContainer, sportIcon, teamInfo);
    }
    // Example: a layout missing remove_icon_container exits with id at R.id.remove_icon_container,
    // giving a message ending in ":id/remove_icon_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
