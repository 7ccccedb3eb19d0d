/*
 * Binds a team row of the teams-and-managers list whose root is a SlideDeleteView. Inside the
 * root, a ConstraintLayout container holds a ListItemTwoLine for team details and a team-number
 * text view. inflate loads the layout and delegates to bind. bind looks up the three children in a
 * fixed order, casting the root between the first and second. A returned binding has all
 * references non-null, and the root reachable as both rootView and slideDeleteView.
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
import com.renvivex.sports.fantasy.view.SlideDeleteView;

public final class ListItemTeamsAndManagersTeamBinding implements ViewBinding {
  @NonNull
  private final SlideDeleteView rootView;

  /**
   * Unlike in the team-info bindings, this container is a child found by R.id.list_item_container,
   * not the root.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  /**
   * Same instance as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final SlideDeleteView slideDeleteView;

  @NonNull
  public final ListItemTwoLine teamInfo;

  @NonNull
  public final TextView teamNumber;

  private ListItemTeamsAndManagersTeamBinding(@NonNull SlideDeleteView rootView,
      @NonNull ConstraintLayout listItemContainer, @NonNull SlideDeleteView slideDeleteView,
      @NonNull ListItemTwoLine teamInfo, @NonNull TextView teamNumber) {
    this.rootView = rootView;
    this.listItemContainer = listItemContainer;
    this.slideDeleteView = slideDeleteView;
    this.teamInfo = teamInfo;
    this.teamNumber = teamNumber;
  }

  @Override
  @NonNull
  public SlideDeleteView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamsAndManagersTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamsAndManagersTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.list_item_teams_and_managers_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamsAndManagersTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_item_container is checked first. A layout missing it reports that id even if the
      // other children are also missing.
      id = R.id.list_item_container;
      ConstraintLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      // The cast happens after the container is found. A root that is not a SlideDeleteView throws
      // ClassCastException before team_info or team_number is searched for.
      SlideDeleteView slideDeleteView = (SlideDeleteView) rootView;

      id = R.id.team_info;
      ListItemTwoLine teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      // team_number is the last check. It is reported only when the container and team_info were
      // both found.
      id = R.id.team_number;
      TextView teamNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamNumber == null) {
        break missingId;
      }

      // The first and third arguments are the same SlideDeleteView instance.
      return new ListItemTeamsAndManagersTeamBinding((SlideDeleteView) rootView, listItemContainer,
          slideDeleteView, teamInfo, teamNumber);
    }
    // id holds the first missing of the three ids in lookup order, and its resource name becomes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
