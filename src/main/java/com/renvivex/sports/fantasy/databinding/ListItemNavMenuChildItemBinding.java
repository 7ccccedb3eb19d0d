/*
 * Builds a child row of the navigation menu and holds typed references to its LinearLayout root
 * and six children: a numeric badge, a divider, an inner layout, title and subtitle texts, and a
 * progress meter. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and then calls bind. bind resolves each child by id before constructing the object, so every
 * public field is set whenever a binding is returned. Any missing child ends the call with a
 * NullPointerException that names the first id not found.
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
import com.renvivex.sports.fantasy.widget.badge.NumericBadge;
import com.renvivex.sports.fantasy.widget.progressmeter.ProgressMeterView;

public final class ListItemNavMenuChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumericBadge navMenuBadge;

  @NonNull
  public final View navMenuDivider;

  @NonNull
  public final LinearLayout navMenuItemLayout;

  @NonNull
  public final TextView navMenuItemSubTitle;

  @NonNull
  public final TextView navMenuItemTitle;

  @NonNull
  public final ProgressMeterView navMenuProgressMeter;

  private ListItemNavMenuChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumericBadge navMenuBadge, @NonNull View navMenuDivider,
      @NonNull LinearLayout navMenuItemLayout, @NonNull TextView navMenuItemSubTitle,
      @NonNull TextView navMenuItemTitle, @NonNull ProgressMeterView navMenuProgressMeter) {
    this.rootView = rootView;
    this.navMenuBadge = navMenuBadge;
    this.navMenuDivider = navMenuDivider;
    this.navMenuItemLayout = navMenuItemLayout;
    this.navMenuItemSubTitle = navMenuItemSubTitle;
    this.navMenuItemTitle = navMenuItemTitle;
    this.navMenuProgressMeter = navMenuProgressMeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavMenuChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavMenuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes LayoutInflater return the row root rather than the parent, which
    // the later LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.list_item_nav_menu_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavMenuChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is badge, divider, item layout, subtitle, title, progress meter. The first
    // null keeps its id in id and skips the rest. For example, if only nav_menu_item_title is
    // absent, the four earlier lookups succeed and the exception names nav_menu_item_title.
    missingId: {
      id = R.id.nav_menu_badge;
      NumericBadge navMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (navMenuBadge == null) {
        break missingId;
      }

      id = R.id.nav_menu_divider;
      // Because the divider is typed as a plain View, a view of any class under this id passes the
      // lookup.
      View navMenuDivider = ViewBindings.findChildViewById(rootView, id);
      if (navMenuDivider == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_layout;
      // Here the item layout is a separate view looked up by id. In the group item binding, by
      // contrast, the same field is the root itself.
      LinearLayout navMenuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemLayout == null) {
        break missingId;
      }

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

      id = R.id.nav_menu_progress_meter;
      // A view under this id that is not a ProgressMeterView fails at this assignment with
      // ClassCastException, not with the missing-view exception.
      ProgressMeterView navMenuProgressMeter = ViewBindings.findChildViewById(rootView, id);
      if (navMenuProgressMeter == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // fails here.
      return new ListItemNavMenuChildItemBinding((LinearLayout) rootView, navMenuBadge,
          navMenuDivider, navMenuItemLayout, navMenuItemSubTitle, navMenuItemTitle,
          navMenuProgressMeter);
    }
    // getResourceName converts the recorded numeric id into its resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
