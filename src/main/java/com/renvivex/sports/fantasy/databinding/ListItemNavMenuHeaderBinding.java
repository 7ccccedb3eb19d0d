/*
 * Builds the navigation menu header layout and holds typed references to its FrameLayout root and
 * two icons, one tintable and one a plain ImageView. inflate creates the view tree and then calls
 * bind. bind looks up the end icon first and the start icon second, and throws on the first that
 * is absent. A binding is therefore only returned with both icons present.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.TintableImageView;

public final class ListItemNavMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableImageView navMenuEndIcon;

  @NonNull
  public final ImageView navMenuStartIcon;

  private ListItemNavMenuHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TintableImageView navMenuEndIcon, @NonNull ImageView navMenuStartIcon) {
    this.rootView = rootView;
    this.navMenuEndIcon = navMenuEndIcon;
    this.navMenuStartIcon = navMenuStartIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the header root itself,
    // which bind needs for the FrameLayout cast. The view is added to the parent by hand
    // afterwards.
    View root = inflater.inflate(R.layout.list_item_nav_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavMenuHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If nav_menu_end_icon is absent, the start icon is never looked up and the message names the
    // end icon. If only the start icon is absent, id holds R.id.nav_menu_start_icon when the block
    // exits.
    missingId: {
      id = R.id.nav_menu_end_icon;
      TintableImageView navMenuEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuEndIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_start_icon;
      ImageView navMenuStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuStartIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type fails this cast with ClassCastException,
      // after both icons are found.
      return new ListItemNavMenuHeaderBinding((FrameLayout) rootView, navMenuEndIcon,
          navMenuStartIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
