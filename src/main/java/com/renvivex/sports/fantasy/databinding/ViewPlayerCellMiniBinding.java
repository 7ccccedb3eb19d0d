/*
 * Binds the view_player_cell_mini layout and exposes four children, two ImageViews and two
 * TextViews, as non-null fields. inflate creates the layout and delegates to bind. bind finds each
 * id in turn and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. The root is cast to
 * ConstraintLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewPlayerCellMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other three view fields, this one is set from a successful lookup in bind and so is
   * never null once an instance exists.
   */
  @NonNull
  public final ImageView keeper;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView teamLogo;

  private ViewPlayerCellMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView keeper, @NonNull TextView playerName, @NonNull TextView position,
      @NonNull ImageView teamLogo) {
    this.rootView = rootView;
    this.keeper = keeper;
    this.playerName = playerName;
    this.position = position;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCellMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCellMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps root as the inflated layout itself; parent only supplies layout
    // parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_cell_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCellMiniBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run keeper, player_name, position, team_logo; the first null stops them. If position
    // and team_logo were both absent, only position would be reported.
    missingId: {
      id = R.id.keeper;
      ImageView keeper = ViewBindings.findChildViewById(rootView, id);
      if (keeper == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ViewPlayerCellMiniBinding((ConstraintLayout) rootView, keeper, playerName,
          position, teamLogo);
    }
    // Only reached after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
