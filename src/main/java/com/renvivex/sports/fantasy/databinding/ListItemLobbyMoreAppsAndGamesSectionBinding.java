/*
 * Binds the lobby's more-apps-and-games section item. Its layout root is a LobbySection that is
 * both the binding root and the moreAppsSection field, so bind needs no id lookups and cannot
 * report a missing view, only a null or wrongly typed root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.LobbySection;

public final class ListItemLobbyMoreAppsAndGamesSectionBinding implements ViewBinding {
  @NonNull
  private final LobbySection rootView;

  @NonNull
  public final LobbySection moreAppsSection;

  private ListItemLobbyMoreAppsAndGamesSectionBinding(@NonNull LobbySection rootView,
      @NonNull LobbySection moreAppsSection) {
    this.rootView = rootView;
    this.moreAppsSection = moreAppsSection;
  }

  @Override
  @NonNull
  public LobbySection getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMoreAppsAndGamesSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMoreAppsAndGamesSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lobby_more_apps_and_games_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMoreAppsAndGamesSectionBinding bind(@NonNull View rootView) {
    // A null rootView is rejected up front with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than searching means a layout whose root is not a LobbySection fails
    // here with ClassCastException.
    LobbySection moreAppsSection = (LobbySection) rootView;

    // rootView and moreAppsSection hold one and the same view.
    return new ListItemLobbyMoreAppsAndGamesSectionBinding((LobbySection) rootView, moreAppsSection);
  }
}
