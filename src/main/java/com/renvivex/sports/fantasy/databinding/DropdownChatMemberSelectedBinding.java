/*
 * Binds the dropdown_chat_member_selected layout to five typed, final fields under a FrameLayout
 * root. Both inflate overloads funnel into bind, which resolves the child views by the same ids,
 * in the same order, as DropdownChatMemberBinding. Because bind never checks which layout a view
 * came from, a root from either layout binds with either class. A missing id ends binding with a
 * NullPointerException naming it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.draftroom.NumericBadge;
import com.google.android.material.imageview.ShapeableImageView;

public final class DropdownChatMemberSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chatStatusCheckbox;

  @NonNull
  public final TextView chatUserName;

  @NonNull
  public final ShapeableImageView imageOtherPerson;

  @NonNull
  public final NumericBadge numberBadge;

  @NonNull
  public final FrameLayout otherPersonIcon;

  private DropdownChatMemberSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox chatStatusCheckbox, @NonNull TextView chatUserName,
      @NonNull ShapeableImageView imageOtherPerson, @NonNull NumericBadge numberBadge,
      @NonNull FrameLayout otherPersonIcon) {
    this.rootView = rootView;
    this.chatStatusCheckbox = chatStatusCheckbox;
    this.chatUserName = chatUserName;
    this.imageOtherPerson = imageOtherPerson;
    this.numberBadge = numberBadge;
    this.otherPersonIcon = otherPersonIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownChatMemberSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are not applied and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownChatMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_chat_member_selected, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownChatMemberSelectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_status_checkbox;
      // A null here means no descendant of rootView carries this id. The break skips the
      // constructor and leaves id pointing at the missing view for the error below.
      CheckBox chatStatusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusCheckbox == null) {
        break missingId;
      }

      id = R.id.chat_user_name;
      TextView chatUserName = ViewBindings.findChildViewById(rootView, id);
      if (chatUserName == null) {
        break missingId;
      }

      id = R.id.image_other_person;
      ShapeableImageView imageOtherPerson = ViewBindings.findChildViewById(rootView, id);
      if (imageOtherPerson == null) {
        break missingId;
      }

      id = R.id.number_badge;
      NumericBadge numberBadge = ViewBindings.findChildViewById(rootView, id);
      if (numberBadge == null) {
        break missingId;
      }

      id = R.id.other_person_icon;
      FrameLayout otherPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherPersonIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, so binding a root of another type
      // throws ClassCastException here, after all five children were found.
      return new DropdownChatMemberSelectedBinding((FrameLayout) rootView, chatStatusCheckbox,
          chatUserName, imageOtherPerson, numberBadge, otherPersonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout mismatch surfaces at bind time rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
