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
 * {@link R.layout#fragment_whats_new}
 *
 * <p>
 * You can use {@link FragmentWhatsNewBinding#inflate(LayoutInflater)} or {@link FragmentWhatsNewBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link FragmentWhatsNewBinding#bind(View)} to bind to an existing view
 **/
public final class FragmentWhatsNewBinding implements ViewBinding {
  /**
   * Root of the layout. The other three views are searched for below it.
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
   * Private, so every instance has passed the lookups in bind.
   */
  private FragmentWhatsNewBinding(@NonNull CoordinatorLayout rootView,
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
   * Inflates the layout and returns an instance of {@link FragmentWhatsNewBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see FragmentWhatsNewBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentWhatsNewBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see FragmentWhatsNewBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point. The three-argument inflate with attach set to true
    // would return the parent, not the root bind needs. The parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link FragmentWhatsNewBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so a failed lookup can be reported by name.
    int id;
    // Stops at the first view not found. Only that one ID appears in the error.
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

      // This cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentWhatsNewBinding((CoordinatorLayout) rootView, appbar, composeView,
          toolbar);
    }
    // Yields a name like "com.renvivex.sports.fantasy:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
