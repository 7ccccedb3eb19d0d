/*
 * Binds the fragment_modal_demo_simple layout, giving typed access to its root CoordinatorLayout
 * (also exposed as container), an AppBarLayout, three Buttons and the toolbar. Callers get a
 * binding from either inflate overload, which inflates the layout and runs bind, or by calling
 * bind on an existing root. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are public and final, so callers read the views directly and cannot reassign them after
 * bind.
 */
public final class FragmentModalDemoSimpleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button changeBackgroundButton;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Button replaceWithFlowModalButton;

  @NonNull
  public final Button showFlowModalButton;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentModalDemoSimpleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button changeBackgroundButton,
      @NonNull CoordinatorLayout container, @NonNull Button replaceWithFlowModalButton,
      @NonNull Button showFlowModalButton, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changeBackgroundButton = changeBackgroundButton;
    this.container = container;
    this.replaceWithFlowModalButton = replaceWithFlowModalButton;
    this.showFlowModalButton = showFlowModalButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalDemoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalDemoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams come from parent when one is given, but the inflater never attaches
    // the root; the check below decides attachment.
    View root = inflater.inflate(R.layout.fragment_modal_demo_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalDemoSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // For a layout missing only show_flow_modal_button, the first three lookups succeed, id is
    // then set to R.id.show_flow_modal_button, the check breaks, and the message names that ID.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.change_background_button;
      Button changeBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBackgroundButton == null) {
        break missingId;
      }

      // Assigned from the root itself between the button lookups. No ID is checked for it, so
      // container cannot be the reason bind fails.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.replace_with_flow_modal_button;
      Button replaceWithFlowModalButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceWithFlowModalButton == null) {
        break missingId;
      }

      id = R.id.show_flow_modal_button;
      Button showFlowModalButton = ViewBindings.findChildViewById(rootView, id);
      if (showFlowModalButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentModalDemoSimpleBinding((CoordinatorLayout) rootView, appbar,
          changeBackgroundButton, container, replaceWithFlowModalButton, showFlowModalButton,
          toolbar);
    }
    // Reached only through a break, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
