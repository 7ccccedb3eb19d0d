/*
 * Binds the "additional option" row of the roster screen to typed fields: a LinearLayout root
 * holding a title, a roster position label and a FrameLayout button container. bind looks up the
 * three children in order and throws, naming the missing ID, at the first one not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemManageRosterAdditionalOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container is bound; views placed inside it are not exposed by this binding.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView rosterPos;

  @NonNull
  public final TextView title;

  private ListItemManageRosterAdditionalOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView rosterPos, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.rosterPos = rosterPos;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageRosterAdditionalOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageRosterAdditionalOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching happens only through the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_manage_roster_additional_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageRosterAdditionalOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button_container, roster_pos, title; if several are missing, the first in
    // this order is the one named in the error.
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.roster_pos;
      TextView rosterPos = ViewBindings.findChildViewById(rootView, id);
      if (rosterPos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all child lookups succeed; a different root class
      // throws ClassCastException.
      return new ListItemManageRosterAdditionalOptionBinding((LinearLayout) rootView,
          buttonContainer, rosterPos, title);
    }
    // id holds the ID of the failed lookup at this point, turned into a readable
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
