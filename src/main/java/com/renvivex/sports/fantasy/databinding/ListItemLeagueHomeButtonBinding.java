/*
 * Binds a layout made of a single Button, so the root and leagueHomeButton are one object. bind
 * only null-checks and casts the given view, because there are no children to look up.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_league_home_button
 */
public final class ListItemLeagueHomeButtonBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final android.widget.Button rootView;

  /**
   * Same Button as rootView, exposed under a named field.
   */
  @NonNull
  public final android.widget.Button leagueHomeButton;

  private ListItemLeagueHomeButtonBinding(@NonNull android.widget.Button rootView,
      @NonNull android.widget.Button leagueHomeButton) {
    this.rootView = rootView;
    this.leagueHomeButton = leagueHomeButton;
  }

  @Override
  @NonNull
  public android.widget.Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the Button itself is returned and cast in bind, not the parent.
    View root = inflater.inflate(R.layout.list_item_league_home_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeButtonBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check stops a binding from being built with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a Button makes this cast throw ClassCastException.
    Button leagueHomeButton = (Button) rootView;

    return new ListItemLeagueHomeButtonBinding((Button) rootView, leagueHomeButton);
  }
}
