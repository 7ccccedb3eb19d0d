/*
 * Gives typed access to the draft results layout: a DrawerLayout root, two FrameLayout fragment
 * containers, a FragmentContainerView for the left drawer and a toolbar. bind is the one place
 * where the tree is checked, and the inflate overloads only create the tree and call it. The
 * drawer is not looked up but taken from the root itself, so drawerLayout and getRoot return the
 * same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of activity_draft_results (older app): the drawer, toolbar and the containers of the
 * historical picker and the draft results fragments.
 */
public final class ActivityDraftResultsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout draftResultsFragment;

  /**
   * This is the same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout historicalPickerFragment;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDraftResultsBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout draftResultsFragment, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout historicalPickerFragment, @NonNull FragmentContainerView leftDrawerContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.draftResultsFragment = draftResultsFragment;
    this.drawerLayout = drawerLayout;
    this.historicalPickerFragment = historicalPickerFragment;
    this.leftDrawerContainer = leftDrawerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only on the failure branch, just before each break. Java requires id to be
      // definitely assigned on the error path, so any new check added to this block must also
      // assign id before it breaks.
      FrameLayout draftResultsFragment = ViewBindings.findChildViewById(rootView, R.id.draft_results_fragment);
      if (draftResultsFragment == null) {
        id = R.id.draft_results_fragment;
        break missingId;
      }

      // The root is the drawer, so it is cast rather than searched for, because
      // ViewBindings.findChildViewById looks only among the root's children. A root that is not a
      // DrawerLayout fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      FrameLayout historicalPickerFragment = ViewBindings.findChildViewById(rootView, R.id.historical_picker_fragment);
      if (historicalPickerFragment == null) {
        id = R.id.historical_picker_fragment;
        break missingId;
      }

      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, R.id.left_drawer_container);
      if (leftDrawerContainer == null) {
        id = R.id.left_drawer_container;
        break missingId;
      }

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // rootView is cast a second time, and both casts yield the same DrawerLayout, which fills
      // both the rootView and drawerLayout fields.
      return new ActivityDraftResultsBinding((DrawerLayout) rootView, draftResultsFragment, drawerLayout, historicalPickerFragment, leftDrawerContainer, toolbar);
    }
    // For example, if only left_drawer_container is absent, both FrameLayouts pass, and the
    // message gives left_drawer_container's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
