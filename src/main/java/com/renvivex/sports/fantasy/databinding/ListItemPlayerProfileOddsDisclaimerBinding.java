/*
 * Wraps a layout whose root is a single TextView and exposes it both through getRoot and as
 * disclaimer, with no child lookups. inflate builds the view and hands it to bind, which casts it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerProfileOddsDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root.
   */
  @NonNull
  public final TextView disclaimer;

  private ListItemPlayerProfileOddsDisclaimerBinding(@NonNull TextView rootView,
      @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileOddsDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileOddsDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params. Attaching it with addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_odds_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileOddsDisclaimerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would yield a binding
    // whose fields are null. The check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView disclaimer = (TextView) rootView;

    return new ListItemPlayerProfileOddsDisclaimerBinding((TextView) rootView, disclaimer);
  }
}
