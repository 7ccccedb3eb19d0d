/*
 * Wraps the player profile matchup card: the root MaterialCardView, a RecyclerView of matchups and
 * a title. inflate produces the view tree and passes it to bind, which casts the root to the card
 * type and then requires both children. The RecyclerView is returned without an adapter or layout
 * manager set here, so the caller must supply them before it shows rows.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileMatchupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView matchups;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileMatchupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView matchups,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.matchups = matchups;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the choice of when the card joins its parent with this
    // method's attachToParent flag.
    View root = inflater.inflate(R.layout.list_item_player_profile_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException instead of the
      // missing-view exception below.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // matchups is checked first. A missing RecyclerView is reported even if title is missing
      // too.
      id = R.id.matchups;
      RecyclerView matchups = ViewBindings.findChildViewById(rootView, id);
      if (matchups == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemPlayerProfileMatchupBinding((MaterialCardView) rootView, cardView,
          matchups, title);
    }
    // getResourceName needs the ID to exist in the root's resources; the value here is one of the
    // compiled R.id constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
