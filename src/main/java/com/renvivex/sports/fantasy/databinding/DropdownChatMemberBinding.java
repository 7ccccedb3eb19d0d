/*
 * Holds typed references to the views of the dropdown_chat_member layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind, and a caller can also pass an already-inflated
 * root to bind directly. bind looks up five required child views by id and throws a
 * NullPointerException naming the first one it cannot find. Once a binding exists, every field is
 * final and non-null, so callers read views from it instead of calling findViewById.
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

public final class DropdownChatMemberBinding implements ViewBinding {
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

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DropdownChatMemberBinding(@NonNull FrameLayout rootView,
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
  public static DropdownChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. The add happens below only when asked, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dropdown_chat_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownChatMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_status_checkbox;
      // The generic lookup result is cast to CheckBox on assignment, so a view with this id but of
      // another class fails with ClassCastException before the null check.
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

      return new DropdownChatMemberBinding((FrameLayout) rootView, chatStatusCheckbox, chatUserName,
          imageOtherPerson, numberBadge, otherPersonIcon);
    }
    // getResourceName gives a full name such as package:id/chat_user_name. A layout lacking both
    // chat_user_name and number_badge reports chat_user_name, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
