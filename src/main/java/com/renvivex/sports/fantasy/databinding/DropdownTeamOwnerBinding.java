/*
 * Binds the dropdown_team_owner layout, whose root is the app's CheckableLayout, and exposes an
 * icon image and two text views, name and title. Both inflate overloads funnel into bind. bind
 * resolves the three children in a fixed order and builds the binding only once all of them are
 * found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.CheckableLayout;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public final class DropdownTeamOwnerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is typed as CheckableLayout so callers need
   * no cast.
   */
  @NonNull
  private final CheckableLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private DropdownTeamOwnerBinding(@NonNull CheckableLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTeamOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownTeamOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params. The view
    // is attached next only when the flag asks for it.
    View root = inflater.inflate(R.layout.dropdown_team_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTeamOwnerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run icon, then name, then title, and the first failure stops the search. For
      // example, if icon is present but name and title are both missing, the error names name.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a CheckableLayout
      // fails this cast with ClassCastException.
      return new DropdownTeamOwnerBinding((CheckableLayout) rootView, icon, name, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
