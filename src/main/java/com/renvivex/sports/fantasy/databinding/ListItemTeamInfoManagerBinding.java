/*
 * Binds the manager row of a team-info list: a ListItemTwoLine for manager details and a menu
 * ImageView, inside a ConstraintLayout root. The root is also exposed as listItemContainer.
 * inflate loads the layout and calls bind. bind casts the root first, then looks up the two
 * children in order, throwing a NullPointerException that names the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLine;

public final class ListItemTeamInfoManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final ListItemTwoLine managerInfo;

  @NonNull
  public final ImageView menuButton;

  private ListItemTeamInfoManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemContainer, @NonNull ListItemTwoLine managerInfo,
      @NonNull ImageView menuButton) {
    this.rootView = rootView;
    this.listItemContainer = listItemContainer;
    this.managerInfo = managerInfo;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInfoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. When attachToParent is true, it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_team_info_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInfoManagerBinding bind(@NonNull View rootView) {
    // The root view doubles as the list item container.
    ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

    // A root of the wrong type fails with ClassCastException at the cast above, before either
    // child is searched for.
    int id;
    missingId: {
      // manager_info is checked before menu_button. A layout lacking both therefore reports
      // R.id.manager_info.
      id = R.id.manager_info;
      ListItemTwoLine managerInfo = ViewBindings.findChildViewById(rootView, id);
      if (managerInfo == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Both constructor arguments for the root and the container are the same ConstraintLayout
      // instance.
      return new ListItemTeamInfoManagerBinding((ConstraintLayout) rootView, listItemContainer,
          managerInfo, menuButton);
    }
    // id holds the id of the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
