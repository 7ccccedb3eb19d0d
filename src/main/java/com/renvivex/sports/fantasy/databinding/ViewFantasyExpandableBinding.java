/*
 * Binds the expandable section layout: a LinearLayout root under which bind finds a
 * ListItemSectionTitle header, a MotionLayout, an expand icon with its background, a constraint
 * Group, a divider and an items LinearLayout. The inflate methods build the tree and delegate to
 * bind. bind resolves the seven children in order and throws on the first missing one. The root is
 * reachable both through getRoot and through the fantasyExpandableView field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemSectionTitle;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewFantasyExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView expandBackground;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   */
  @NonNull
  public final Group expandGroup;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Same object as rootView, obtained by cast in bind.
   */
  @NonNull
  public final LinearLayout fantasyExpandableView;

  @NonNull
  public final ListItemSectionTitle header;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final MotionLayout motionLayout;

  private ViewFantasyExpandableBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView expandBackground, @NonNull Group expandGroup,
      @NonNull ImageView expandIcon, @NonNull LinearLayout fantasyExpandableView,
      @NonNull ListItemSectionTitle header, @NonNull LinearLayout items,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandBackground = expandBackground;
    this.expandGroup = expandGroup;
    this.expandIcon = expandIcon;
    this.fantasyExpandableView = fantasyExpandableView;
    this.header = header;
    this.items = items;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasyExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFantasyExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_fantasy_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFantasyExpandableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, after a break, it identifies the child that was
    // not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_background;
      ShapeableImageView expandBackground = ViewBindings.findChildViewById(rootView, id);
      if (expandBackground == null) {
        break missingId;
      }

      id = R.id.expandGroup;
      Group expandGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandGroup == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is bound by cast; this
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fantasyExpandableView = (LinearLayout) rootView;

      id = R.id.header;
      ListItemSectionTitle header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // Here the MotionLayout is a descendant, found by id like the other children.
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      return new ViewFantasyExpandableBinding((LinearLayout) rootView, divider, expandBackground,
          expandGroup, expandIcon, fantasyExpandableView, header, items, motionLayout);
    }
    // Example: if expand_icon is missing, the three earlier lookups pass, id is R.id.expand_icon,
    // and the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
