/*
 * Wraps list_item_player_update, whose whole layout is a single LeagueHomePlayerUpdateView with no
 * child lookups. bind only checks the root for null and casts it, and inflate creates the layout
 * and passes it to bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.LeagueHomePlayerUpdateView;

public final class ListItemPlayerUpdateBinding implements ViewBinding {
  @NonNull
  private final LeagueHomePlayerUpdateView rootView;

  private ListItemPlayerUpdateBinding(@NonNull LeagueHomePlayerUpdateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LeagueHomePlayerUpdateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so a null root is the only failure
    // checked; it throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LeagueHomePlayerUpdateView.
    return new ListItemPlayerUpdateBinding((LeagueHomePlayerUpdateView) rootView);
  }
}
