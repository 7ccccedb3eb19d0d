/*
 * Binds the lobby's create-league section item, whose layout root is a LobbySection. The same root
 * is returned by getRoot() and exposed as createLeagueSection, so bind does no child lookups and
 * only checks for null and casts.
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

public final class ListItemLobbyCreateLeagueSectionBinding implements ViewBinding {
  @NonNull
  private final LobbySection rootView;

  @NonNull
  public final LobbySection createLeagueSection;

  private ListItemLobbyCreateLeagueSectionBinding(@NonNull LobbySection rootView,
      @NonNull LobbySection createLeagueSection) {
    this.rootView = rootView;
    this.createLeagueSection = createLeagueSection;
  }

  @Override
  @NonNull
  public LobbySection getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyCreateLeagueSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyCreateLeagueSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lobby_create_league_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyCreateLeagueSectionBinding bind(@NonNull View rootView) {
    // Null is rejected with an exception naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section is the root view itself, not a child found by id.
    LobbySection createLeagueSection = (LobbySection) rootView;

    // Both constructor arguments are the same object, so either reference may be used
    // interchangeably.
    return new ListItemLobbyCreateLeagueSectionBinding((LobbySection) rootView, createLeagueSection);
  }
}
