/*
 * Wraps the header of a two-team game tracker layout. It holds a LinearLayout container and, for
 * each of team 1 and team 2, a name text, a ShapeableImageView logo and an fpts text. inflate
 * attaches the layout's views to the supplied parent and binds the parent itself as root. bind
 * resolves the seven child views in a fixed order, container first and then team 1 before team 2,
 * and throws on the first missing one, so a returned instance always has all seven. The team 1 and
 * team 2 fields are separate views with distinct IDs, so callers can fill each side independently.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetGametrackerHeadToHeaderHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout gametrackerHeaderContainer;

  @NonNull
  public final TextView gametrackerTeam1Fpts;

  @NonNull
  public final ShapeableImageView gametrackerTeam1Logo;

  @NonNull
  public final TextView gametrackerTeam1Name;

  @NonNull
  public final TextView gametrackerTeam2Fpts;

  @NonNull
  public final ShapeableImageView gametrackerTeam2Logo;

  @NonNull
  public final TextView gametrackerTeam2Name;

  /**
   * Private so that bind is the only way in. bind guarantees that every argument is non-null and
   * of the declared type.
   */
  private WidgetGametrackerHeadToHeaderHeaderViewBinding(@NonNull View rootView,
      @NonNull LinearLayout gametrackerHeaderContainer, @NonNull TextView gametrackerTeam1Fpts,
      @NonNull ShapeableImageView gametrackerTeam1Logo, @NonNull TextView gametrackerTeam1Name,
      @NonNull TextView gametrackerTeam2Fpts, @NonNull ShapeableImageView gametrackerTeam2Logo,
      @NonNull TextView gametrackerTeam2Name) {
    this.rootView = rootView;
    this.gametrackerHeaderContainer = gametrackerHeaderContainer;
    this.gametrackerTeam1Fpts = gametrackerTeam1Fpts;
    this.gametrackerTeam1Logo = gametrackerTeam1Logo;
    this.gametrackerTeam1Name = gametrackerTeam1Name;
    this.gametrackerTeam2Fpts = gametrackerTeam2Fpts;
    this.gametrackerTeam2Logo = gametrackerTeam2Logo;
    this.gametrackerTeam2Name = gametrackerTeam2Name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGametrackerHeadToHeaderHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not block a null at runtime, so this explicit check gives a clear
    // message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent. getRoot will return parent, not a view created
    // by this call.
    inflater.inflate(R.layout.widget_gametracker_head_to_header_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGametrackerHeadToHeaderHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If team 1 is complete but gametracker_team_2_fpts is
    // missing, the break leaves id on that ID and the logo and name for team 2 are never searched.
    missingId: {
      id = R.id.gametracker_header_container;
      // The same gametracker_header_container ID is typed as a RelativeLayout in
      // WidgetGametrackerRankRotoHeaderViewBinding. Binding the wrong layout here would throw
      // ClassCastException rather than report a missing ID.
      LinearLayout gametrackerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.gametracker_team_1_fpts;
      TextView gametrackerTeam1Fpts = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam1Fpts == null) {
        break missingId;
      }

      id = R.id.gametracker_team_1_logo;
      // The logo must be a ShapeableImageView, not just any ImageView, or the assignment fails
      // with ClassCastException.
      ShapeableImageView gametrackerTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam1Logo == null) {
        break missingId;
      }

      id = R.id.gametracker_team_1_name;
      TextView gametrackerTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam1Name == null) {
        break missingId;
      }

      id = R.id.gametracker_team_2_fpts;
      TextView gametrackerTeam2Fpts = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam2Fpts == null) {
        break missingId;
      }

      id = R.id.gametracker_team_2_logo;
      ShapeableImageView gametrackerTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam2Logo == null) {
        break missingId;
      }

      id = R.id.gametracker_team_2_name;
      TextView gametrackerTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeam2Name == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point, so the binding is built with every field
      // non-null.
      return new WidgetGametrackerHeadToHeaderHeaderViewBinding(rootView,
          gametrackerHeaderContainer, gametrackerTeam1Fpts, gametrackerTeam1Logo,
          gametrackerTeam1Name, gametrackerTeam2Fpts, gametrackerTeam2Logo, gametrackerTeam2Name);
    }
    // The exception message carries the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
