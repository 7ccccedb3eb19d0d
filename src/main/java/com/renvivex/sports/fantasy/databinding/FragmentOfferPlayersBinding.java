/*
 * Gives typed references to the offer-players layout: a RelativeLayout section, a RecyclerView and
 * a team name TextView under a LinearLayout root. Both inflate overloads create the views
 * detached, attach them only on request, and then call bind. bind looks the three children up in a
 * fixed order, acquire_players_select_team_layout, then recycler_view, then team_name. It builds
 * the immutable binding only when all are found, so every public field is non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentOfferPlayersBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acquirePlayersSelectTeamLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView teamName;

  private FragmentOfferPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acquirePlayersSelectTeamLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.acquirePlayersSelectTeamLayout = acquirePlayersSelectTeamLayout;
    this.recyclerView = recyclerView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout's own layout_ attributes are not applied until some container
    // supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the LayoutParams here; attachment is done by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_offer_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferPlayersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failed view's ID available after the break. If the
      // first lookup fails, the remaining two are never searched.
      id = R.id.acquire_players_select_team_layout;
      RelativeLayout acquirePlayersSelectTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (acquirePlayersSelectTeamLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // All three views exist at this point; the root must be a LinearLayout, otherwise the cast
      // throws ClassCastException.
      return new FragmentOfferPlayersBinding((LinearLayout) rootView,
          acquirePlayersSelectTeamLayout, recyclerView, teamName);
    }
    // getResourceName maps the integer ID to the name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
