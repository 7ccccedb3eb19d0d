/*
 * Binds the lobby's more-sports section item, where the LobbySection root doubles as the
 * moreSportsSection field. Inflation goes through bind, which only checks for null and casts the
 * root, since the item has no required children.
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

public final class ListItemLobbyMoreSportsSectionBinding implements ViewBinding {
  @NonNull
  private final LobbySection rootView;

  @NonNull
  public final LobbySection moreSportsSection;

  private ListItemLobbyMoreSportsSectionBinding(@NonNull LobbySection rootView,
      @NonNull LobbySection moreSportsSection) {
    this.rootView = rootView;
    this.moreSportsSection = moreSportsSection;
  }

  @Override
  @NonNull
  public LobbySection getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMoreSportsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMoreSportsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lobby_more_sports_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMoreSportsSectionBinding bind(@NonNull View rootView) {
    // Null input stops here with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the section; no child lookup is needed.
    LobbySection moreSportsSection = (LobbySection) rootView;

    // Both references passed here point to a single view.
    return new ListItemLobbyMoreSportsSectionBinding((LobbySection) rootView, moreSportsSection);
  }
}
