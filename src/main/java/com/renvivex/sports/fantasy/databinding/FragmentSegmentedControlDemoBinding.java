/*
 * Binds fragment_segmented_control_demo, a CoordinatorLayout root holding an app bar, a toolbar, a
 * content LinearLayout, a MaterialButtonToggleGroup and a MaterialButton. inflate builds the tree
 * and hands its root to bind. bind looks up the five children in field order and builds the
 * binding only if all are present. Otherwise it throws, naming the first ID it did not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

public final class FragmentSegmentedControlDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound from R.id.button_1; this is the only button held by its own field, and the toggle group
   * is held separately in toggleButtonGroup.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentSegmentedControlDemoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull MaterialButton button1, @NonNull LinearLayout content, @NonNull MaterialButtonToggleGroup toggleButtonGroup, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.content = content;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentedControlDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentedControlDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root for bind while parent still sets its
    // layout params. When attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_segmented_control_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentedControlDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was
    // absent. For example, a missing toggle_button_group stops the process before toolbar is
    // looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toggle_button_group;
      MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentSegmentedControlDemoBinding((CoordinatorLayout) rootView, appbar, button1, content, toggleButtonGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
