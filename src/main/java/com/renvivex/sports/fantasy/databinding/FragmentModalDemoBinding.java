/*
 * Binds the fragment_modal_demo layout, whose CoordinatorLayout root is exposed twice: through
 * getRoot and as the public container field. bind resolves two Buttons, an AppBarLayout and the
 * toolbar by ID, and both inflate overloads call it after inflating. A missing child makes bind
 * throw a NullPointerException with that child's resource name instead of returning a partial
 * binding.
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

public final class FragmentModalDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Button flowModalButton;

  @NonNull
  public final Button simpleModalButton;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentModalDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout container,
      @NonNull Button flowModalButton, @NonNull Button simpleModalButton,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.flowModalButton = flowModalButton;
    this.simpleModalButton = simpleModalButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent, and
    // only attachToParent decides whether the root is also added.
    View root = inflater.inflate(R.layout.fragment_modal_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalDemoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // container has no ID lookup and no null check. This cast runs after the appbar check, so a
      // root that is not a CoordinatorLayout fails with ClassCastException before the buttons are
      // searched.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment rather than reaching the missing-view message.
      id = R.id.flow_modal_button;
      Button flowModalButton = ViewBindings.findChildViewById(rootView, id);
      if (flowModalButton == null) {
        break missingId;
      }

      id = R.id.simple_modal_button;
      Button simpleModalButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleModalButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentModalDemoBinding((CoordinatorLayout) rootView, appbar, container,
          flowModalButton, simpleModalButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
