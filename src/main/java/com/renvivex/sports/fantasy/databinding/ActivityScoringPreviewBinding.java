/*
 * Wraps a scoring preview layout rooted at a DrawerLayout that holds a left drawer container, a
 * picker FragmentContainerView and a MaterialToolbar. The inflate overloads create the hierarchy
 * and pass its root to bind. bind casts the root, looks up the three children in order and builds
 * the binding only when none is missing. The first absent ID ends the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_scoring_preview.
 */
public final class ActivityScoringPreviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView pickerFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances exist only through bind and always hold non-null views.
   */
  private ActivityScoringPreviewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView pickerFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawerContainer = leftDrawerContainer;
    this.pickerFragment = pickerFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoringPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoringPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true the root is added to
    // parent here, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.activity_scoring_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoringPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      // Two children share the FragmentContainerView type and are told apart only by ID. A layout
      // that has left_drawer_container but not picker_fragment fails at this step.
      id = R.id.picker_fragment;
      FragmentContainerView pickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pickerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScoringPreviewBinding((DrawerLayout) rootView, drawerLayout, leftDrawerContainer, pickerFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
