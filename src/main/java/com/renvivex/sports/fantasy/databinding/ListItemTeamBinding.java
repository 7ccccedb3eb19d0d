/*
 * Binds a row layout rooted at a RelativeLayout that holds a ShapeableImageView and two TextViews.
 * Callers inflate or bind once and then read the public fields. bind checks the three IDs in the
 * order team_logo, team_name, team_user_name and stops at the first one absent, throwing with that
 * ID's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamUserName;

  private ListItemTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView teamLogo, @NonNull TextView teamName,
      @NonNull TextView teamUserName) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamUserName = teamUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params suited to parent.
    // With a null parent, the layout attributes on the XML root are not applied.
    View root = inflater.inflate(R.layout.list_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.team_logo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_user_name;
      TextView teamUserName = ViewBindings.findChildViewById(rootView, id);
      if (teamUserName == null) {
        break missingId;
      }

      // All three children were found, so the holder never stores a null field. A root that is not
      // a RelativeLayout fails this cast instead.
      return new ListItemTeamBinding((RelativeLayout) rootView, teamLogo, teamName, teamUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
