/*
 * Binds the app bar, toolbar, a content LinearLayout, a button and a FragmentContainerView of the
 * fragment_debug_settings layout to final fields. inflate inflates the layout and calls bind,
 * which looks up each id in order. bind builds the object through the private constructor only
 * when every id is found; otherwise the first missing id is named in a NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonComponentsDemo;

  @NonNull
  public final LinearLayout content;

  /**
   * Only the container view is bound; this binding gives no access to the fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView debugSettingsPreferenceFragment;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDebugSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button buttonComponentsDemo,
      @NonNull LinearLayout content, @NonNull FragmentContainerView debugSettingsPreferenceFragment,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonComponentsDemo = buttonComponentsDemo;
    this.content = content;
    this.debugSettingsPreferenceFragment = debugSettingsPreferenceFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout root passed to bind; unlike the other two bindings, this one has no
    // separate container field.
    return rootView;
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent, when given, only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_debug_settings, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent for this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first missing id in this order is the one reported, and later ids are not looked up.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_components_demo;
      Button buttonComponentsDemo = ViewBindings.findChildViewById(rootView, id);
      if (buttonComponentsDemo == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.debug_settings_preference_fragment;
      FragmentContainerView debugSettingsPreferenceFragment = ViewBindings.findChildViewById(rootView, id);
      if (debugSettingsPreferenceFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so any other root class throws
      // ClassCastException even after all five lookups succeed.
      return new FragmentDebugSettingsBinding((CoordinatorLayout) rootView, appbar,
          buttonComponentsDemo, content, debugSettingsPreferenceFragment, toolbar);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
