/*
 * Binds the player view layout's eight children: two LinearLayout groups and six text views for
 * name, position and team, matched-up teams, stats, projected points and actual points. inflate
 * attaches the layout's views to the supplied parent, then binds that parent, so the parent is the
 * root. bind resolves each ID in a fixed order and throws on the first that is absent, so a
 * returned binding has every field set. The ID set and order match WidgetGtHeadToHeadCellBinding
 * exactly.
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

public final class WidgetGtPlayerViewBinding implements ViewBinding {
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
   * Private because bind is the only path that guarantees all eight arguments exist and have the
   * declared types.
   */
  private WidgetGtPlayerViewBinding(@NonNull View rootView, @NonNull TextView actualPts,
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
  public static WidgetGtPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach the inflater as a missing root, so it is rejected here
    // with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the new views to it. bind then searches parent, which
    // becomes the object getRoot returns.
    inflater.inflate(R.layout.widget_gt_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGtPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight checks one failure exit. id always holds the last
    // attempted ID when a break jumps out.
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

      // The name ID must resolve to a TextView. A different view type with this ID fails on the
      // cast, not on the null check.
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

      // stats is checked last, so if only this view is missing, the first seven lookups still run
      // before the throw.
      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding is built with all eight non-null views.
      return new WidgetGtPlayerViewBinding(rootView, actualPts, group1, group2, matchedUpTeams,
          name, posAndTeam, projectPts, stats);
    }
    // This is reached only after a break. The exception names the first missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
