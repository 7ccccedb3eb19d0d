/*
 * Binds the eight child views of the head-to-head cell layout: two LinearLayout groups and six
 * text views for name, position and team, matched-up teams, stats, projected points and actual
 * points. inflate attaches the layout's views to the supplied parent and binds that parent as
 * root. bind looks the IDs up in a fixed order and throws on the first missing one.
 * WidgetGtPlayerViewBinding looks up the same eight IDs with the same types, so either class's
 * bind succeeds on any view tree that has them.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetGtHeadToHeadCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actualPts;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final TextView matchedUpTeams;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView posAndTeam;

  @NonNull
  public final TextView projectPts;

  @NonNull
  public final TextView stats;

  /**
   * Private so that construction goes through bind, which has already resolved and null-checked
   * all eight views.
   */
  private WidgetGtHeadToHeadCellBinding(@NonNull View rootView, @NonNull TextView actualPts,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull TextView matchedUpTeams, @NonNull TextView name, @NonNull TextView posAndTeam,
      @NonNull TextView projectPts, @NonNull TextView stats) {
    this.rootView = rootView;
    this.actualPts = actualPts;
    this.group1 = group1;
    this.group2 = group2;
    this.matchedUpTeams = matchedUpTeams;
    this.name = name;
    this.posAndTeam = posAndTeam;
    this.projectPts = projectPts;
    this.stats = stats;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGtHeadToHeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent and the return value is dropped. Inflating twice into the same
    // parent leaves duplicate IDs, and the lookups may then find the earlier copies.
    inflater.inflate(R.layout.widget_gt_head_to_head_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGtHeadToHeadCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the single throw after the block can name whichever view
    // was missing. For example, when group_2 is absent, id is group_2 and the five later lookups
    // do not run.
    missingId: {
      id = R.id.actual_pts;
      TextView actualPts = ViewBindings.findChildViewById(rootView, id);
      if (actualPts == null) {
        break missingId;
      }

      id = R.id.group_1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.matched_up_teams;
      TextView matchedUpTeams = ViewBindings.findChildViewById(rootView, id);
      if (matchedUpTeams == null) {
        break missingId;
      }

      // The lookup only checks the ID and then casts. A view with this ID that is not a TextView
      // throws ClassCastException instead of the missing-view message.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pos_and_team;
      TextView posAndTeam = ViewBindings.findChildViewById(rootView, id);
      if (posAndTeam == null) {
        break missingId;
      }

      id = R.id.project_pts;
      TextView projectPts = ViewBindings.findChildViewById(rootView, id);
      if (projectPts == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Reaching this line means all eight views were found, so no field of the new binding is
      // null.
      return new WidgetGtHeadToHeadCellBinding(rootView, actualPts, group1, group2, matchedUpTeams,
          name, posAndTeam, projectPts, stats);
    }
    // The ID is converted to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
