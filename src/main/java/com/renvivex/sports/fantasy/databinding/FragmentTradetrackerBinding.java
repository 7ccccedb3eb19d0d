/*
 * Binds the fragment_tradetracker layout, whose CoordinatorLayout root holds an app bar, a
 * collapsible toolbar and a FragmentContainerView for hosting a child fragment. inflate builds the
 * tree and passes it to bind. bind looks up the three children in order and builds the object only
 * when all three exist.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public final class FragmentTradetrackerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A FragmentContainerView, so another fragment's views are placed inside it at run time rather
   * than being declared in this layout.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentTradetrackerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradetrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradetrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; any parent only supplies layout params,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_tradetracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradetrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id holding that id; with appbar, fragment_container and
    // toolbar checked in that order, the first missing one is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root expects it to be a CoordinatorLayout; otherwise a ClassCastException is
      // thrown here.
      return new FragmentTradetrackerBinding((CoordinatorLayout) rootView, appbar, fragmentContainer,
          toolbar);
    }
    // Reached only when a lookup failed; the id is turned into its resource name and used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
