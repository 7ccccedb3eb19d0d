/*
 * Gives typed access to the rank_header and team_header text views of an inflated layout whose
 * root is a ConstraintLayout. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up each child by ID and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewTeamCellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rankHeader;

  @NonNull
  public final TextView teamHeader;

  /**
   * Private, so every instance comes from bind, after both lookups have succeeded.
   */
  private ViewTeamCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankHeader, @NonNull TextView teamHeader) {
    this.rootView = rootView;
    this.rankHeader = rankHeader;
    this.teamHeader = teamHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so root is always the layout's own root.
    // Attaching is done by hand below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_team_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamCellHeaderBinding bind(@NonNull View rootView) {
    // id holds the ID being tried, so a break out of the labeled block leaves it on the missing
    // one. For example, with rank_header found and team_header absent, the message names
    // team_header.
    int id;
    missingId: {
      id = R.id.rank_header;
      TextView rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }

      id = R.id.team_header;
      TextView teamHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTeamCellHeaderBinding((ConstraintLayout) rootView, rankHeader, teamHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
