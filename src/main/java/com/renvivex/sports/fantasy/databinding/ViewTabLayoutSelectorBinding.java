/*
 * Binds a layout whose root view is itself a TabLayout, so there are no children to look up and no
 * missing-view path. The root and the public tabLayout field are the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewTabLayoutSelectorBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ViewTabLayoutSelectorBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView runs only for a true flag, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_layout_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutSelectorBinding bind(@NonNull View rootView) {
    // The annotation does not enforce non-null at run time. This check gives a
    // NullPointerException with the message rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabLayout throws ClassCastException here. Both constructor arguments
    // are this one object.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ViewTabLayoutSelectorBinding((TabLayout) rootView, tabLayout);
  }
}
