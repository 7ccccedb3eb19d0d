/*
 * Binds the lobby's head-to-head matchup item, whose layout root is a ScorecardHeadToHeadView
 * exposed both through getRoot() and as h2hView. bind performs no id lookups; it rejects a null
 * root and casts the root to the scorecard type.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.lobby.ScorecardHeadToHeadView;

public final class ListItemLobbyMyMatchupH2hBinding implements ViewBinding {
  @NonNull
  private final ScorecardHeadToHeadView rootView;

  @NonNull
  public final ScorecardHeadToHeadView h2hView;

  private ListItemLobbyMyMatchupH2hBinding(@NonNull ScorecardHeadToHeadView rootView,
      @NonNull ScorecardHeadToHeadView h2hView) {
    this.rootView = rootView;
    this.h2hView = h2hView;
  }

  @Override
  @NonNull
  public ScorecardHeadToHeadView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyMatchupH2hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMyMatchupH2hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is requested, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_lobby_my_matchup_h2h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyMatchupH2hBinding bind(@NonNull View rootView) {
    // Guards the cast below so that a null root produces an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is some other view type.
    ScorecardHeadToHeadView h2hView = (ScorecardHeadToHeadView) rootView;

    // rootView and h2hView are the same object.
    return new ListItemLobbyMyMatchupH2hBinding((ScorecardHeadToHeadView) rootView, h2hView);
  }
}
