/*
 * Binds the segmented-controller layout: a SegmentedControls button group, its background frame, a
 * divider and a FragmentContainerView, all under a ConstraintLayout root. Inflation always goes
 * through bind, which finds each child by id once and keeps it in a final field. Callers then
 * reach the children through the fields and the layout root through getRoot. A missing child stops
 * binding with a NullPointerException naming that view's resource, so a half-filled binding is
 * never returned.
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

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.SegmentedControls;

public final class ViewSegmentedControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedControls buttonGroup;

  @NonNull
  public final FrameLayout buttonsBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ViewSegmentedControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedControls buttonGroup, @NonNull FrameLayout buttonsBackground,
      @NonNull View divider, @NonNull FragmentContainerView fragmentContainer) {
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
  public static ViewSegmentedControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The explicit addView below runs only when the flag is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_segmented_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentedControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The four lookups run in alphabetical order of their ids, and the first failure decides the
    // message. For example, if divider is missing, button_group and buttons_background are found,
    // id becomes R.id.divider and the break skips the fragment_container lookup.
    missingId: {
      id = R.id.button_group;
      // findChildViewById searches the root's descendants and returns a generic type. If a view
      // with this id exists but is not a SegmentedControls, the assignment throws
      // ClassCastException instead of returning null.
      SegmentedControls buttonGroup = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ViewSegmentedControllerBinding((ConstraintLayout) rootView, buttonGroup,
          buttonsBackground, divider, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
