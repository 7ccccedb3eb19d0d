/*
 * Binds the two-line row with a tag image, holding description and title texts and the tagIcon
 * image on a FrameLayout root. Both inflate overloads route into bind, which checks description,
 * tag_icon and title in that order. The first absent ID ends the lookup and becomes the exception
 * message; only a full set reaches the constructor.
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
 * The root is kept private and reached through getRoot, while the child views are public final
 * fields.
 */
public final class ViewListItemTwoLineWithTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView title;

  private ViewListItemTwoLineWithTagBinding(@NonNull FrameLayout rootView, @NonNull TextView description, @NonNull ImageView tagIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemTwoLineWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemTwoLineWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root gets layout parameters suited to it, while attaching
    // waits for the explicit check below.
    View root = inflater.inflate(R.layout.view_list_item_two_line_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemTwoLineWithTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      // If description is present but tag_icon is missing, id is R.id.tag_icon at the break and
      // title is never checked.
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewListItemTwoLineWithTagBinding((FrameLayout) rootView, description, tagIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
