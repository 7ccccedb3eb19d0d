package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout file
 * {@link R.layout#fragment_waiver_order}
 *
 * <p>
 * You can use {@link FragmentWaiverOrderBinding#inflate(LayoutInflater)} or {@link FragmentWaiverOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link FragmentWaiverOrderBinding#bind(View)} to bind to an existing view
 **/
public final class FragmentWaiverOrderBinding implements ViewBinding {
  /**
   * Root of the layout. The app bar, compose view and toolbar are all looked up among its
   * descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The View object with the ID:{@link R.id#appbar}
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The View object with the ID:{@link R.id#compose_view}
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * The View object with the ID:{@link R.id#toolbar}
   */
  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Private, so a binding exists only once bind has found all three views.
   */
  private FragmentWaiverOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView composeView,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentWaiverOrderBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see FragmentWaiverOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FragmentWaiverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentWaiverOrderBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see FragmentWaiverOrderBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static FragmentWaiverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point. Attaching here would make inflate return the parent,
    // not the layout root that bind expects. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_waiver_order, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link FragmentWaiverOrderBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static FragmentWaiverOrderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so a failure names the exact view that is missing.
    int id;
    // The first view not found ends the block early. Later lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentWaiverOrderBinding((CoordinatorLayout) rootView, appbar, composeView,
          toolbar);
    }
    // Gives a name such as "com.renvivex.sports.fantasy:id/compose_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
