/*
 * Binds the lobby's my-matchups header item, a single LinearLayout root that is also exposed as
 * lobbyMyMatchupsSection. bind does no child lookups; a null root throws, and a root of another
 * type fails the cast.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemLobbyMyMatchupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lobbyMyMatchupsSection;

  private ListItemLobbyMyMatchupsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lobbyMyMatchupsSection) {
    this.rootView = rootView;
    this.lobbyMyMatchupsSection = lobbyMyMatchupsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyMatchupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMyMatchupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_lobby_my_matchups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyMatchupsHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section field is the root itself rather than a child found by id.
    LinearLayout lobbyMyMatchupsSection = (LinearLayout) rootView;

    // Both fields end up holding one LinearLayout.
    return new ListItemLobbyMyMatchupsHeaderBinding((LinearLayout) rootView, lobbyMyMatchupsSection);
  }
}
