/*
 * Binds a two-line home list item: a ConstraintLayout root with an icon, an icon container, a
 * title and a description. Callers either inflate, which delegates to bind, or bind an existing
 * root. bind resolves the four children in order and throws with the resource name of the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewFantasyHomeListItemTwoLineBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemTitle;

  private ViewFantasyHomeListItemTwoLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout iconContainer,
      @NonNull TextView listItemDescription, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.listItemDescription = listItemDescription;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasyHomeListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFantasyHomeListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct LayoutParams; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_fantasy_home_list_item_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFantasyHomeListItemTwoLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order icon, icon_container, list_item_description, list_item_title;
    // the first null breaks out with id still set to that view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.list_item_description;
      TextView listItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast expects a ConstraintLayout root.
      return new ViewFantasyHomeListItemTwoLineBinding((ConstraintLayout) rootView, icon,
          iconContainer, listItemDescription, listItemTitle);
    }
    // getResourceName turns the numeric id into a readable name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
