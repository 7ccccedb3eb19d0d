/*
 * Binds the view_create_league_list_item_two_line layout: a ConstraintLayout root holding a title,
 * a description, an icon inside its own FrameLayout container, and a text view named as the
 * create-league button. The inflate overloads create the root and pass it to bind. bind resolves
 * the five children by id in a fixed order and throws an exception naming the first id it cannot
 * find. getRoot returns the ConstraintLayout to place in a parent or list.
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

public final class ViewCreateLeagueListItemTwoLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView and View methods apply to it. Click handling comes
   * from View.
   */
  @NonNull
  public final TextView createLeagueButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemTitle;

  private ViewCreateLeagueListItemTwoLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createLeagueButton, @NonNull ImageView icon,
      @NonNull FrameLayout iconContainer, @NonNull TextView listItemDescription,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.createLeagueButton = createLeagueButton;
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
  public static ViewCreateLeagueListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateLeagueListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, layout params come from parent but attachment
    // stays with this method. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.view_create_league_list_item_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateLeagueListItemTwoLineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.create_league_button;
      TextView createLeagueButton = ViewBindings.findChildViewById(rootView, id);
      if (createLeagueButton == null) {
        break missingId;
      }

      // icon is checked before icon_container, so when both are missing the exception names icon.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewCreateLeagueListItemTwoLineBinding((ConstraintLayout) rootView,
          createLeagueButton, icon, iconContainer, listItemDescription, listItemTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
