/*
 * Binds the lobby's my-matchups section item: a LinearLayout root, also exposed as
 * lobbyMyMatchupsSection, containing one required RecyclerView for the matchups. inflate builds
 * the view from its layout and hands it to bind, which looks up the RecyclerView among the root's
 * descendants and throws a NullPointerException naming its id when absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemLobbyMyMatchupsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lobbyMyMatchupsRecyclerview;

  @NonNull
  public final LinearLayout lobbyMyMatchupsSection;

  private ListItemLobbyMyMatchupsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lobbyMyMatchupsRecyclerview,
      @NonNull LinearLayout lobbyMyMatchupsSection) {
    this.rootView = rootView;
    this.lobbyMyMatchupsRecyclerview = lobbyMyMatchupsRecyclerview;
    this.lobbyMyMatchupsSection = lobbyMyMatchupsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLobbyMyMatchupsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller adds the view itself, as a RecyclerView adapter does;
   * true calls addView on parent, so parent must not be null then.
   */
  @NonNull
  public static ListItemLobbyMyMatchupsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lobby_my_matchups_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLobbyMyMatchupsSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the message after the block can name the view that was
    // missing.
    missingId: {
      id = R.id.lobby_my_matchups_recyclerview;
      // Found only among the root's descendants, never the root itself; a null result sends
      // control to the exception below.
      RecyclerView lobbyMyMatchupsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lobbyMyMatchupsRecyclerview == null) {
        break missingId;
      }

      // Taken after the lookup succeeds, so a root that is not a LinearLayout fails with
      // ClassCastException only once the RecyclerView has been found.
      LinearLayout lobbyMyMatchupsSection = (LinearLayout) rootView;

      return new ListItemLobbyMyMatchupsSectionBinding((LinearLayout) rootView,
          lobbyMyMatchupsRecyclerview, lobbyMyMatchupsSection);
    }
    // Reached only when the RecyclerView lookup returned null, so the message always names
    // lobby_my_matchups_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
