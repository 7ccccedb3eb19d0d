/*
 * Builds the header row layout and holds typed references to its RelativeLayout root and its one
 * header TextView. Callers can use inflate, which creates the view tree and passes it to bind, or
 * call bind directly on an existing view. bind looks up the text view by id and throws if it is
 * absent, so a binding object only exists when both fields are filled. getRoot hands back the same
 * root that bind received.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemMoveSelectedPlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myTeamLineupHeaderText;

  private ListItemMoveSelectedPlayerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myTeamLineupHeaderText) {
    this.rootView = rootView;
    this.myTeamLineupHeaderText = myTeamLineupHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoveSelectedPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoveSelectedPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand below. With false,
    // LayoutInflater returns the layout's own root rather than the parent, which bind needs to
    // cast to RelativeLayout. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.list_item_move_selected_player_header, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent together with true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoveSelectedPlayerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.my_team_lineup_header_text;
      TextView myTeamLineupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (myTeamLineupHeaderText == null) {
        break missingId;
      }

      return new ListItemMoveSelectedPlayerHeaderBinding((RelativeLayout) rootView,
          myTeamLineupHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
