/*
 * Binds fragment_player_profile_tabbed, whose CoordinatorLayout root holds back and flip buttons,
 * a collapsing toolbar, a tab row, a ViewPager2 and an included error view. bind checks the six
 * children in a fixed order and stops at the first absent one, throwing with its ID. Otherwise it
 * passes all six to the private constructor. The error view is kept as an ErrorViewBinding, so its
 * inner views are reached through that object rather than through a View field here.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.fragment_player_profile_tabbed.
 */
public final class FragmentPlayerProfileTabbedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a binding object built from the error_view child, not the child View itself.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabs;

  private FragmentPlayerProfileTabbedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ErrorViewBinding errorView,
      @NonNull ImageView flipButton,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.errorView = errorView;
    this.flipButton = flipButton;
    this.viewPager = viewPager;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerProfileTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerProfileTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which bind
    // requires. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_profile_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerProfileTabbedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. If
    // view_pager is absent, the exception reports that ID, and view_pager_tabs is never checked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View because only its binding is stored. The null check above
      // guarantees ErrorViewBinding.bind receives a non-null view.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before the later lookups, so this nested binding is built even when one of the
      // following views is missing and the method then throws.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.flip_button;
      ImageView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root
      // throws ClassCastException.
      return new FragmentPlayerProfileTabbedBinding((CoordinatorLayout) rootView, backButton, collapsingToolbar, binding_errorView, flipButton, viewPager, viewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
