/*
 * Binds the vacant-slot row of a team-info list, exposing a title and the ConstraintLayout root.
 * The root is also published as listItemContainer. inflate loads the layout and delegates to bind.
 * bind fails with a NullPointerException naming R.id.title if that child is missing, so a returned
 * binding always has all three references set.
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

public final class ListItemTeamInfoVacantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView title;

  private ListItemTeamInfoVacantBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemTeamInfoVacantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInfoVacantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_team_info_vacant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInfoVacantBinding bind(@NonNull View rootView) {
    // The root view doubles as the list item container.
    ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

    // Because the cast above happens first, a root that is not a ConstraintLayout throws
    // ClassCastException before the title is searched for.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here. It is the same instance already stored in listItemContainer.
      return new ListItemTeamInfoVacantBinding((ConstraintLayout) rootView, listItemContainer,
          title);
    }
    // Only a missing title reaches this point, so the message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
