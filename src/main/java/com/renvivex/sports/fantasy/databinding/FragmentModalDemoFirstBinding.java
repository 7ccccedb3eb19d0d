/*
 * Binds the fragment_modal_demo_first layout, exposing the root CoordinatorLayout, an
 * AppBarLayout, the toolbar and four Buttons, with the root exposed again as container. bind fills
 * the fields from lookups under the root, and the inflate overloads are thin wrappers that inflate
 * the layout and delegate to bind. An absent child stops the bind with a NullPointerException that
 * names its ID, so callers receive either a complete binding or an exception.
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

public final class FragmentModalDemoFirstBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button alertButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button changeBackgroundButton;

  /**
   * Refers to the root view itself, so this field and getRoot() give the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Button counterButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Parameter order must match the call at the end of bind. Several arguments share a type (four
   * Buttons, two CoordinatorLayouts), so the compiler would not catch two of them being swapped.
   */
  private FragmentModalDemoFirstBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button alertButton, @NonNull AppBarLayout appbar,
      @NonNull Button changeBackgroundButton, @NonNull CoordinatorLayout container,
      @NonNull Button counterButton, @NonNull Button nextButton,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.appbar = appbar;
    this.changeBackgroundButton = changeBackgroundButton;
    this.container = container;
    this.counterButton = counterButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalDemoFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalDemoFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modal_demo_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalDemoFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Checks follow the order the fields are declared in. With both alert_button and next_button
    // missing, the thrown message names alert_button.
    missingId: {
      id = R.id.alert_button;
      Button alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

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

      // Taken from the root without a lookup, so it can never lead to the missing-view path and
      // needs no null check.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.counter_button;
      Button counterButton = ViewBindings.findChildViewById(rootView, id);
      if (counterButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts give the same object that container
      // holds.
      return new FragmentModalDemoFirstBinding((CoordinatorLayout) rootView, alertButton, appbar,
          changeBackgroundButton, container, counterButton, nextButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
