/*
 * Binds the add-team row of the teams-and-managers list: an add icon and a title inside a
 * ConstraintLayout root. The root is also exposed as listItemContainer. inflate loads the layout
 * and calls bind. bind checks the icon, casts the root, then checks the title, and throws a
 * NullPointerException naming the first missing id.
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

public final class ListItemTeamsAndManagersAddTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  /**
   * Same instance as rootView, not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView title;

  private ListItemTeamsAndManagersAddTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull ConstraintLayout listItemContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.listItemContainer = listItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamsAndManagersAddTeamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamsAndManagersAddTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true it must be
    // non-null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.list_item_teams_and_managers_add_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamsAndManagersAddTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_icon;
      // The icon is searched for before the root is cast. A missing add_icon therefore yields the
      // NullPointerException even if the root is the wrong type.
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a ConstraintLayout but has an
      // add_icon throws ClassCastException before the title is checked.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and listItemContainer are passed as the same object.
      return new ListItemTeamsAndManagersAddTeamBinding((ConstraintLayout) rootView, addIcon,
          listItemContainer, title);
    }
    // id is R.id.add_icon or R.id.title, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
