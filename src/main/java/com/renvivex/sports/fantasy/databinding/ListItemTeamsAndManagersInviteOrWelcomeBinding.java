/*
 * Binds the invite-or-welcome row of the teams-and-managers list: a text view used as a button and
 * a ListItemTwoLineIcon24dp for team details, inside a ConstraintLayout root. The root is also
 * exposed as listItemContainer. inflate loads the layout and hands it to bind. bind checks the
 * button, casts the root, then checks the team info, and throws a NullPointerException naming the
 * first absent id.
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
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;

public final class ListItemTeamsAndManagersInviteOrWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so only TextView methods are available on it through this binding.
   */
  @NonNull
  public final TextView button;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final ListItemTwoLineIcon24dp teamInfo;

  private ListItemTeamsAndManagersInviteOrWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ConstraintLayout listItemContainer,
      @NonNull ListItemTwoLineIcon24dp teamInfo) {
    this.rootView = rootView;
    this.button = button;
    this.listItemContainer = listItemContainer;
    this.teamInfo = teamInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamsAndManagersInviteOrWelcomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamsAndManagersInviteOrWelcomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.list_item_teams_and_managers_invite_or_welcome, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamsAndManagersInviteOrWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // The button lookup comes first, so a layout missing both children reports R.id.button.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast runs only after the button is found. A root of the wrong type that has a button
      // throws ClassCastException before team_info is checked.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.team_info;
      ListItemTwoLineIcon24dp teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      // The root and listItemContainer arguments are one and the same view.
      return new ListItemTeamsAndManagersInviteOrWelcomeBinding((ConstraintLayout) rootView, button,
          listItemContainer, teamInfo);
    }
    // The message names whichever of R.id.button or R.id.team_info failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
