/*
 * Binds the list_item_draft_generate_order layout, whose LinearLayout root is also exposed as
 * generateOrderContainer alongside a CheckBox, an ImageView for the checked state and a title
 * TextView. inflate inflates without attaching, adds the root to the parent on request, and calls
 * bind. bind looks up checkbox, checked_checkbox and title in that order, throwing a
 * NullPointerException that names the first missing id, and casts the root between the second and
 * third lookups.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftGenerateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView checkedCheckbox;

  /**
   * Refers to the same object as the root rather than to a child view.
   */
  @NonNull
  public final LinearLayout generateOrderContainer;

  @NonNull
  public final TextView title;

  private ListItemDraftGenerateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView checkedCheckbox,
      @NonNull LinearLayout generateOrderContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkedCheckbox = checkedCheckbox;
    this.generateOrderContainer = generateOrderContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftGenerateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftGenerateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params, and addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.list_item_draft_generate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftGenerateOrderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break names the first absent child; if
    // checked_checkbox is missing, the checkbox lookup has passed and the message names
    // R.id.checked_checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checked_checkbox;
      ImageView checkedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkedCheckbox == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout throws ClassCastException
      // after the two checkbox lookups succeed, before title is checked.
      LinearLayout generateOrderContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object fills both the rootView and generateOrderContainer arguments.
      return new ListItemDraftGenerateOrderBinding((LinearLayout) rootView, checkbox, checkedCheckbox,
          generateOrderContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
