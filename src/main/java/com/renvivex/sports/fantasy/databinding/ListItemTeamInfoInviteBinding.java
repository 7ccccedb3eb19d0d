/*
 * Binds the invite row of a team-info list, exposing a title text view and the ConstraintLayout
 * root. listItemContainer and the root refer to the same view object. inflate loads the layout and
 * defers to bind. bind requires only the title child and throws a NullPointerException naming its
 * id when it is absent.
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

public final class ListItemTeamInfoInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView title;

  private ListItemTeamInfoInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.listItemContainer = listItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInfoInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInfoInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. It must be non-null when attachToParent
    // is true, since addView is invoked on it.
    View root = inflater.inflate(R.layout.list_item_team_info_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInfoInviteBinding bind(@NonNull View rootView) {
    // The root view doubles as the list item container.
    ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when the title exists.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, giving the same object already held in
      // listItemContainer.
      return new ListItemTeamInfoInviteBinding((ConstraintLayout) rootView, listItemContainer,
          title);
    }
    // Only reached when the title lookup fails, so the message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
