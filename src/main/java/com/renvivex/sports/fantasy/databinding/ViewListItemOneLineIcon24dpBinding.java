/*
 * Holds the views of a one-line list item with an icon: an ImageView and a title TextView under a
 * ConstraintLayout root. inflate builds R.layout.view_list_item_one_line_icon_24dp and delegates
 * to bind. bind looks up both views once, so callers can then set the image and the text through
 * the fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewListItemOneLineIcon24dpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView listItemTitle;

  private ViewListItemOneLineIcon24dpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemOneLineIcon24dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemOneLineIcon24dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned; parent only supplies layout
    // params, and the item is attached by addView when requested.
    View root = inflater.inflate(R.layout.view_list_item_one_line_icon_24dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemOneLineIcon24dpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // icon is searched before list_item_title. When both are absent the message names icon;
    // list_item_title is reported only when icon was found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ViewListItemOneLineIcon24dpBinding((ConstraintLayout) rootView, icon,
          listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
