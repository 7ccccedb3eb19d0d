/*
 * Binds the two-line row with a large icon, holding the icon image and the list item title and
 * description texts on a FrameLayout root. Creation runs inflate then bind, or bind alone on an
 * existing view. bind checks icon, list_item_description and list_item_title in that order and
 * throws with the first missing resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Fields are final and set once in the constructor, which only bind calls, after every lookup has
 * succeeded.
 */
public final class ViewListItemTwoLineLargeIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemTitle;

  private ViewListItemTwoLineLargeIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView listItemDescription, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.listItemDescription = listItemDescription;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemTwoLineLargeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemTwoLineLargeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters of the new root at this step.
    View root = inflater.inflate(R.layout.view_list_item_two_line_large_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemTwoLineLargeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_item_description;
      // Example: a layout that has icon but lacks list_item_description breaks here, and
      // list_item_title is never looked up.
      TextView listItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new ViewListItemTwoLineLargeIconBinding((FrameLayout) rootView, icon, listItemDescription, listItemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
