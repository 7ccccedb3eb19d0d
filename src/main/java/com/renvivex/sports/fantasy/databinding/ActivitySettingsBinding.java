/*
 * Binds the settings layout, a DrawerLayout root containing a FrameLayout container, a
 * CircularProgressIndicator and a MaterialToolbar. bind looks up those three children in order and
 * builds the binding only when all exist. The root is kept only as rootView, with no separate
 * drawer field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Typed handle to the views of R.layout.activity_settings: toolbar, the container the settings screens go in, and a progress bar.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores references only; bind has already checked each argument for null.
   */
  private ActivitySettingsBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container, @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, then progress_bar, then toolbar, and the first null one is
      // reported. For example, a layout with a toolbar but no progress_bar fails naming
      // progress_bar.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only when every child was found.
      return new ActivitySettingsBinding((DrawerLayout) rootView, container, progressBar, toolbar);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
