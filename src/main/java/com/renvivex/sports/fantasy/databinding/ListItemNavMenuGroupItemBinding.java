/*
 * Builds a group row of the navigation menu and holds typed references to its LinearLayout root,
 * three tintable icons, an indicator text, title and subtitle texts, and the item layout. inflate
 * creates the tree and passes it to bind. bind can also be called directly on an existing row. Six
 * of the seven fields come from id lookups under the root, and any one that is missing aborts the
 * call with a NullPointerException naming it. The remaining field, navMenuItemLayout, is the root
 * view itself, so getRoot and that field return the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.TintableImageView;

public final class ListItemNavMenuGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView navMenuEndIcon;

  @NonNull
  public final TintableImageView navMenuIconExpandCollapse;

  @NonNull
  public final TextView navMenuIndicator;

  @NonNull
  public final LinearLayout navMenuItemLayout;

  @NonNull
  public final TextView navMenuItemSubTitle;

  @NonNull
  public final TextView navMenuItemTitle;

  @NonNull
  public final TintableImageView navMenuStartIcon;

  private ListItemNavMenuGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView navMenuEndIcon,
      @NonNull TintableImageView navMenuIconExpandCollapse, @NonNull TextView navMenuIndicator,
      @NonNull LinearLayout navMenuItemLayout, @NonNull TextView navMenuItemSubTitle,
      @NonNull TextView navMenuItemTitle, @NonNull TintableImageView navMenuStartIcon) {
    this.rootView = rootView;
    this.navMenuEndIcon = navMenuEndIcon;
    this.navMenuIconExpandCollapse = navMenuIconExpandCollapse;
    this.navMenuIndicator = navMenuIndicator;
    this.navMenuItemLayout = navMenuItemLayout;
    this.navMenuItemSubTitle = navMenuItemSubTitle;
    this.navMenuItemTitle = navMenuItemTitle;
    this.navMenuStartIcon = navMenuStartIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root, which bind casts to LinearLayout. The view
    // is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_nav_menu_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavMenuGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is end icon, expand/collapse icon, indicator, subtitle, title, start icon.
    // The first child that is absent leaves its id in id and the rest are skipped. For example, if
    // only nav_menu_start_icon is absent, id ends as R.id.nav_menu_start_icon.
    missingId: {
      id = R.id.nav_menu_end_icon;
      TintableImageView navMenuEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuEndIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_icon_expand_collapse;
      // A view under this id that is not a TintableImageView throws ClassCastException at the
      // assignment rather than being reported as missing.
      TintableImageView navMenuIconExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (navMenuIconExpandCollapse == null) {
        break missingId;
      }

      id = R.id.nav_menu_indicator;
      TextView navMenuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (navMenuIndicator == null) {
        break missingId;
      }

      // No id is set and no break is possible here, because the item layout is the root itself. If
      // the root is not a LinearLayout, this cast throws ClassCastException before the subtitle,
      // title and start icon are checked.
      LinearLayout navMenuItemLayout = (LinearLayout) rootView;

      id = R.id.nav_menu_item_sub_title;
      TextView navMenuItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemSubTitle == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_title;
      TextView navMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle == null) {
        break missingId;
      }

      id = R.id.nav_menu_start_icon;
      TintableImageView navMenuStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuStartIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so root and navMenuItemLayout refer
      // to one view.
      return new ListItemNavMenuGroupItemBinding((LinearLayout) rootView, navMenuEndIcon,
          navMenuIconExpandCollapse, navMenuIndicator, navMenuItemLayout, navMenuItemSubTitle,
          navMenuItemTitle, navMenuStartIcon);
    }
    // getResourceName converts the last id assigned before the break into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
