/*
 * Builds the score card list row and holds typed references to its LinearLayout root and six child
 * views: a card container, head-to-head and team widgets, two text views and a sport icon. inflate
 * creates the tree and passes it to bind. bind can also be called alone on a view that was already
 * inflated, for example a recycled row. bind resolves every child before it constructs the object,
 * so no field is ever null; a missing child raises an exception instead of producing a partial
 * binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.myscores.HeadToHeadView;
import com.renvivex.sports.fantasy.view.myscores.TeamView;
import com.google.android.material.card.MaterialCardView;

public final class ListItemMyScoresCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final HeadToHeadView h2h;

  @NonNull
  public final TextView leagueMsg;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TeamView rank;

  @NonNull
  public final ImageView sportsIcon;

  private ListItemMyScoresCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull HeadToHeadView h2h,
      @NonNull TextView leagueMsg, @NonNull TextView leagueName, @NonNull TeamView rank,
      @NonNull ImageView sportsIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.h2h = h2h;
    this.leagueMsg = leagueMsg;
    this.leagueName = leagueName;
    this.rank = rank;
    this.sportsIcon = sportsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyScoresCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyScoresCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the row root itself, which
    // bind casts to LinearLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_my_scores_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyScoresCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in a fixed order: card_view, h2h, league_msg, league_name, rank,
    // sports_icon. The first lookup that returns null breaks out while id still holds that child's
    // id. For example, if card_view is found but h2h is not, id equals R.id.h2h and the exception
    // names h2h. Later children are never looked up.
    missingId: {
      id = R.id.card_view;
      // Each lookup is assigned to a concrete type, so a view of the wrong class under this id
      // throws ClassCastException rather than the missing-view exception.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.h2h;
      HeadToHeadView h2h = ViewBindings.findChildViewById(rootView, id);
      if (h2h == null) {
        break missingId;
      }

      id = R.id.league_msg;
      TextView leagueMsg = ViewBindings.findChildViewById(rootView, id);
      if (leagueMsg == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.rank;
      TeamView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.sports_icon;
      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a root of another type fails
      // here with ClassCastException.
      return new ListItemMyScoresCardBinding((LinearLayout) rootView, cardView, h2h, leagueMsg,
          leagueName, rank, sportsIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
