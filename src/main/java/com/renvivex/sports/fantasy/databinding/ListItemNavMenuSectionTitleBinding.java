/*
 * Builds a section title row for the navigation menu and holds its RelativeLayout root and one
 * title TextView. inflate creates the tree and passes it to bind. bind finds the title by id and
 * throws a NullPointerException naming that id if the title is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemNavMenuSectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView navMenuItemTitle;

  private ListItemNavMenuSectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView navMenuItemTitle) {
    this.rootView = rootView;
    this.navMenuItemTitle = navMenuItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavMenuSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavMenuSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the row root, which the RelativeLayout cast
    // in bind requires.
    View root = inflater.inflate(R.layout.list_item_nav_menu_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavMenuSectionTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There is only one lookup, so a break here always reports nav_menu_item_title.
    missingId: {
      id = R.id.nav_menu_item_title;
      TextView navMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type fails here with ClassCastException,
      // after the title lookup succeeds.
      return new ListItemNavMenuSectionTitleBinding((RelativeLayout) rootView, navMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
