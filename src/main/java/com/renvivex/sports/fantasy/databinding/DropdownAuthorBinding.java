/*
 * Binds the dropdown_author layout, a CheckableLayout root holding two TextViews, name and title,
 * and a CircleImageView found by the id player_headshot. Both inflate overloads inflate the layout
 * and pass its root to bind. Bind looks up the three children in the order name, player_headshot,
 * title. It returns a holder only when all three are present, and otherwise throws naming the
 * first id it missed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DropdownAuthorBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView playerHeadshot;

  @NonNull
  public final TextView title;

  private DropdownAuthorBinding(@NonNull CheckableLayout rootView, @NonNull TextView name,
      @NonNull CircleImageView playerHeadshot, @NonNull TextView title) {
    this.rootView = rootView;
    this.name = name;
    this.playerHeadshot = playerHeadshot;
    this.title = title;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent then calls addView on parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.dropdown_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownAuthorBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // A failed lookup breaks out with id still set to it, and the throw below names that id; for
    // example, if name is found but player_headshot is not, the message names player_headshot and
    // title is never looked up.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player_headshot;
      CircleImageView playerHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (playerHeadshot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a CheckableLayout.
      return new DropdownAuthorBinding((CheckableLayout) rootView, name, playerHeadshot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
