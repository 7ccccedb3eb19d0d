/*
 * Binds the odds logo layout, whose root is a single ImageView with no looked-up children, so bind
 * only checks for null and casts the root. The inflate methods load the layout and pass it to
 * bind, as the other list-item bindings here do.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerProfileOddsLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListItemPlayerProfileOddsLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileOddsLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOddsLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_profile_odds_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileOddsLogoBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure caught before the cast; a root that
    // is not an ImageView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemPlayerProfileOddsLogoBinding((ImageView) rootView);
  }
}
