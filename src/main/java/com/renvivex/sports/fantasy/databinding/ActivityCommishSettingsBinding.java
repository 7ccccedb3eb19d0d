/*
 * Gives typed access to the views of the activity_commish_settings layout, whose FrameLayout root
 * holds one required FragmentContainerView. Both inflate overloads end in bind, which looks that
 * child up by id and either builds the holder or throws a NullPointerException naming the missing
 * id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ActivityCommishSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityCommishSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContent, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommishSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so no parent container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommishSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params; attaching is done by
    // hand below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_commish_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommishSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // mainContent is the root itself, cast, so both fields point at one view, and a root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout mainContent = (FrameLayout) rootView;

      return new ActivityCommishSettingsBinding((FrameLayout) rootView, mainContent, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
