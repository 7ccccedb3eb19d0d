/*
 * Binds dropdown_teams_selected, a LinearLayout root with one CheckedTextView under the id
 * team_name. Both inflate overloads end in bind. bind locates team_name and wraps it together with
 * the root, or throws NullPointerException if the id is not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

@SuppressWarnings("unused")
public final class DropdownTeamsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckedTextView, so the team_name id must name a CheckedTextView in this layout. In
   * dropdown_teams the same id is bound as a plain TextView.
   */
  @NonNull
  public final CheckedTextView teamName;

  private DropdownTeamsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView teamName) {
    this.rootView = rootView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTeamsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownTeamsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_teams_selected, parent, false);
    // Adding the view after inflation means the caller's flag, not the inflater, controls
    // attachment. If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTeamsSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.team_name;
      CheckedTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new DropdownTeamsSelectedBinding((LinearLayout) rootView, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
