/*
 * Binds the slide-to-delete row layout, whose root is a MotionLayout holding an item container, a
 * delete container with its delete button, and top and bottom dividers. Bind takes the root itself
 * as the motion layout and finds the five children by id, failing fast with a NullPointerException
 * that names the first one missing. The same MotionLayout object is kept in both the private root
 * field and the public slideDeleteMotionLayout field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewSlideDeleteBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * This is the same object that getRoot returns. It is taken from the root in bind, not looked up
   * by id.
   */
  @NonNull
  public final MotionLayout slideDeleteMotionLayout;

  @NonNull
  public final View slideViewBottomDivider;

  @NonNull
  public final ImageView slideViewDeleteButton;

  @NonNull
  public final FrameLayout slideViewDeleteContainer;

  @NonNull
  public final FrameLayout slideViewItemContainer;

  @NonNull
  public final View slideViewTopDivider;

  private ViewSlideDeleteBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout slideDeleteMotionLayout, @NonNull View slideViewBottomDivider,
      @NonNull ImageView slideViewDeleteButton, @NonNull FrameLayout slideViewDeleteContainer,
      @NonNull FrameLayout slideViewItemContainer, @NonNull View slideViewTopDivider) {
    this.rootView = rootView;
    this.slideDeleteMotionLayout = slideDeleteMotionLayout;
    this.slideViewBottomDivider = slideViewBottomDivider;
    this.slideViewDeleteButton = slideViewDeleteButton;
    this.slideViewDeleteContainer = slideViewDeleteContainer;
    this.slideViewItemContainer = slideViewItemContainer;
    this.slideViewTopDivider = slideViewTopDivider;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false to the inflater gives the root layout parameters from the
    // parent without adding it. The manual addView follows only for a true flag, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_slide_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException before any missing-view check. No break can occur before id is first
      // assigned below.
      MotionLayout slideDeleteMotionLayout = (MotionLayout) rootView;

      // The five lookups run in alphabetical order of their ids. For example, if only the delete
      // container is missing, the two lookups before it succeed, id becomes
      // R.id.slide_view_delete_container and the message names it.
      id = R.id.slide_view_bottom_divider;
      View slideViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (slideViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.slide_view_delete_button;
      // The generic return type means a view with this id that is not an ImageView throws
      // ClassCastException on assignment instead of being reported as missing.
      ImageView slideViewDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (slideViewDeleteButton == null) {
        break missingId;
      }

      id = R.id.slide_view_delete_container;
      FrameLayout slideViewDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideViewDeleteContainer == null) {
        break missingId;
      }

      id = R.id.slide_view_item_container;
      FrameLayout slideViewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideViewItemContainer == null) {
        break missingId;
      }

      id = R.id.slide_view_top_divider;
      View slideViewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (slideViewTopDivider == null) {
        break missingId;
      }

      // The first two arguments are the same MotionLayout, so the root field and
      // slideDeleteMotionLayout always refer to one object.
      return new ViewSlideDeleteBinding((MotionLayout) rootView, slideDeleteMotionLayout,
          slideViewBottomDivider, slideViewDeleteButton, slideViewDeleteContainer,
          slideViewItemContainer, slideViewTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
