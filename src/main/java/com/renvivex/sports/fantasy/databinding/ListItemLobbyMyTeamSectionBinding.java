/*
 * Binds the lobby "my teams" section layout to typed fields: a LinearLayout root holding a section
 * header, a RecyclerView and a FrameLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. When bind succeeds, every field is non-null, and the root
 * also serves as the section field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemSectionTitle;

public final class ListItemLobbyMyTeamSectionBinding implements ViewBinding {
  /**
   * Same object as lobbyMyTeamsSection, because bind passes the root for both; getRoot returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allTeamsHidden;

  @NonNull
  public final RecyclerView lobbyMyTeamsRecyclerview;

  @NonNull
  public final LinearLayout lobbyMyTeamsSection;

  @NonNull
  public final ListItemSectionTitle myTeamsListHeader;

  private ListItemLobbyMyTeamSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allTeamsHidden, @NonNull RecyclerView lobbyMyTeamsRecyclerview,
      @NonNull LinearLayout lobbyMyTeamsSection,
      @NonNull ListItemSectionTitle myTeamsListHeader) {
    this.rootView = rootView;
    this.allTeamsHidden = allTeamsHidden;
    this.lobbyMyTeamsRecyclerview = lobbyMyTeamsRecyclerview;
    this.lobbyMyTeamsSection = lobbyMyTeamsSection;
    this.myTeamsListHeader = myTeamsListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyTeamSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLobbyMyTeamSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater size the root with the parent's layout params without
    // attaching it; attaching happens below only on request, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_lobby_my_team_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyTeamSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each null lookup breaks out with id still
    // naming the view that was missing, so a layout without the RecyclerView leaves id at
    // R.id.lobby_my_teams_recyclerview.
    missingId: {
      id = R.id.all_teams_hidden;
      FrameLayout allTeamsHidden = ViewBindings.findChildViewById(rootView, id);
      if (allTeamsHidden == null) {
        break missingId;
      }

      id = R.id.lobby_my_teams_recyclerview;
      RecyclerView lobbyMyTeamsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lobbyMyTeamsRecyclerview == null) {
        break missingId;
      }

      // The section is the root itself, so there is no lookup and id is not updated; a root that
      // is not a LinearLayout fails here with ClassCastException instead of the missing-view
      // error.
      LinearLayout lobbyMyTeamsSection = (LinearLayout) rootView;

      id = R.id.my_teams_list_header;
      ListItemSectionTitle myTeamsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (myTeamsListHeader == null) {
        break missingId;
      }

      return new ListItemLobbyMyTeamSectionBinding((LinearLayout) rootView, allTeamsHidden,
          lobbyMyTeamsRecyclerview, lobbyMyTeamsSection, myTeamsListHeader);
    }
    // getResourceName returns a "package:id/entry" string, so the message reads like "Missing
    // required view with ID: <package>:id/my_teams_list_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
