/*
 * Binds a full-width segmented controller made of a MaterialButtonToggleGroup, its background
 * frame, a divider and a FragmentContainerView, all under a ConstraintLayout root. Both inflate
 * methods inflate the layout and finish in bind, and bind can also wrap a root that already
 * exists. bind looks up the four children in a fixed order and throws, naming the id, at the first
 * one that is missing. The toggle group and the fragment container are exposed side by side, so a
 * caller can use the buttons to drive what the container shows.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renvivex.sports.fantasy.R;

public final class ViewFullWidthSegmentedControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  @NonNull
  public final FrameLayout buttonsBackground;

  /**
   * Declared as a plain View, so any view type under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ViewFullWidthSegmentedControllerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButtonToggleGroup buttonGroup, @NonNull FrameLayout buttonsBackground, @NonNull View divider, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.buttonsBackground = buttonsBackground;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullWidthSegmentedControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullWidthSegmentedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches on request, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_full_width_segmented_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullWidthSegmentedControllerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a null result breaks out with the failing id
    // already stored; for example, a missing divider makes the message name divider, and
    // fragment_container is never looked up.
    missingId: {
      id = R.id.button_group;
      // The generic lookup assigns straight to MaterialButtonToggleGroup, so a view of another
      // type under button_group throws ClassCastException here rather than reaching the null
      // check.
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.buttons_background;
      FrameLayout buttonsBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBackground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new ViewFullWidthSegmentedControllerBinding((ConstraintLayout) rootView, buttonGroup, buttonsBackground, divider, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
