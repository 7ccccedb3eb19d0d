package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout file
 * {@link R.layout#fragment_view_tooltip_demo}
 *
 * <p>
 * You can use {@link FragmentViewTooltipDemoBinding#inflate(LayoutInflater)} or {@link FragmentViewTooltipDemoBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link FragmentViewTooltipDemoBinding#bind(View)} to bind to an existing view
 **/
public final class FragmentViewTooltipDemoBinding implements ViewBinding {
  /**
   * Root of the layout. The root itself carries R.id.content, so the same object is also exposed
   * through the content field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The View object with the ID:{@link R.id#appbar}
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The View object with the ID:{@link R.id#bottom_left_button}
   */
  @NonNull
  public final Button bottomLeftButton;

  /**
   * The View object with the ID:{@link R.id#bottom_right_button}
   */
  @NonNull
  public final Button bottomRightButton;

  /**
   * The View object with the ID:{@link R.id#center_button}
   */
  @NonNull
  public final Button centerButton;

  /**
   * The View object with the ID:{@link R.id#content}
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * The View object with the ID:{@link R.id#toolbar}
   */
  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * The View object with the ID:{@link R.id#top_left_button}
   */
  @NonNull
  public final Button topLeftButton;

  /**
   * The View object with the ID:{@link R.id#top_right_button}
   */
  @NonNull
  public final Button topRightButton;

  /**
   * Private, so instances come only from bind, which has already found every required view. No
   * argument can be null by the time it gets here.
   */
  private FragmentViewTooltipDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button bottomLeftButton,
      @NonNull Button bottomRightButton, @NonNull Button centerButton,
      @NonNull CoordinatorLayout content, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull Button topLeftButton, @NonNull Button topRightButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLeftButton = bottomLeftButton;
    this.bottomRightButton = bottomRightButton;
    this.centerButton = centerButton;
    this.content = content;
    this.toolbar = toolbar;
    this.topLeftButton = topLeftButton;
    this.topRightButton = topRightButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentViewTooltipDemoBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see FragmentViewTooltipDemoBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FragmentViewTooltipDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link FragmentViewTooltipDemoBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see FragmentViewTooltipDemoBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static FragmentViewTooltipDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. With attach set to
    // true, inflate returns the parent instead of the layout root, and bind needs the root. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_view_tooltip_demo, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent this line throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link FragmentViewTooltipDemoBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static FragmentViewTooltipDemoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the code after the block reads
    // it to report that exact view.
    int id;
    // Lookups run in this order. The first missing view breaks out and the rest are skipped, so
    // only one ID is ever reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_left_button;
      Button bottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftButton == null) {
        break missingId;
      }

      id = R.id.bottom_right_button;
      Button bottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightButton == null) {
        break missingId;
      }

      id = R.id.center_button;
      Button centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      // The root carries R.id.content, so it is cast rather than searched for among its children.
      // A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_left_button;
      Button topLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (topLeftButton == null) {
        break missingId;
      }

      id = R.id.top_right_button;
      Button topRightButton = ViewBindings.findChildViewById(rootView, id);
      if (topRightButton == null) {
        break missingId;
      }

      return new FragmentViewTooltipDemoBinding((CoordinatorLayout) rootView, appbar,
          bottomLeftButton, bottomRightButton, centerButton, content, toolbar, topLeftButton,
          topRightButton);
    }
    // getResourceName returns package:type/entry. A missing app bar reports
    // "com.renvivex.sports.fantasy:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
