/*
 * Binds dropdown_team_owner_selected, a LinearLayout root with icon, name and title children. It
 * uses the same ids and view types as DropdownTeamOwnerBinding, but its root is not checkable.
 * Callers inflate it, optionally adding it to a parent, or bind an existing tree. Either way, bind
 * must find all three ids or it throws NullPointerException naming the missing one.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public final class DropdownTeamOwnerSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private DropdownTeamOwnerSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownTeamOwnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownTeamOwnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. The flag only decides the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_team_owner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownTeamOwnerSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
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

      // Casting to LinearLayout ties this binding to that root type in the layout.
      return new DropdownTeamOwnerSelectedBinding((LinearLayout) rootView, icon, name, title);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the message is
    // readable. This point is reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
