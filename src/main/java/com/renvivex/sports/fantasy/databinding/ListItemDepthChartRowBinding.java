/*
 * Gives typed access to a depth chart row with a team logo, a team abbreviation and a LinearLayout
 * of player columns. Callers inflate the row or bind an existing view. bind checks
 * players_columns, team_abbr and team_logo in that order and builds the binding only when all
 * three exist.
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

/**
 * Typed references to the views of R.layout.list_item_depth_chart_row.
 */
public final class ListItemDepthChartRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the player column views; bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final LinearLayout playersColumns;

  @NonNull
  public final TextView teamAbbr;

  @NonNull
  public final ImageView teamLogo;

  private ListItemDepthChartRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playersColumns,
      @NonNull TextView teamAbbr,
      @NonNull ImageView teamLogo) {
    this.rootView = rootView;
    this.playersColumns = playersColumns;
    this.teamAbbr = teamAbbr;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDepthChartRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDepthChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching, if requested, happens on the next
    // step.
    View root = inflater.inflate(R.layout.list_item_depth_chart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDepthChartRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw below reports the current one; if team_abbr and
    // team_logo are both missing, only team_abbr is named.
    int id;
    missingId: {
      id = R.id.players_columns;
      LinearLayout playersColumns = ViewBindings.findChildViewById(rootView, id);
      if (playersColumns == null) {
        break missingId;
      }

      id = R.id.team_abbr;
      TextView teamAbbr = ViewBindings.findChildViewById(rootView, id);
      if (teamAbbr == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // All three views have been found; the root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ListItemDepthChartRowBinding((LinearLayout) rootView, playersColumns, teamAbbr, teamLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable name such as
    // com.renvivex.sports.fantasy:id/team_logo for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
