/*
 * Wraps the single-team game tracker header layout. It holds a RelativeLayout container plus the
 * team's name, logo, fpts and stats views. inflate attaches the layout's views to the given parent
 * and binds that parent as root. bind resolves the five children in a fixed order and throws
 * naming the first missing ID, so every field of a returned binding is non-null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetGametrackerRankRotoHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout gametrackerHeaderContainer;

  @NonNull
  public final TextView gametrackerTeamFpts;

  @NonNull
  public final ShapeableImageView gametrackerTeamLogo;

  @NonNull
  public final TextView gametrackerTeamName;

  @NonNull
  public final TextView gametrackerTeamStats;

  private WidgetGametrackerRankRotoHeaderViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout gametrackerHeaderContainer,
      @NonNull TextView gametrackerTeamFpts, @NonNull ShapeableImageView gametrackerTeamLogo,
      @NonNull TextView gametrackerTeamName, @NonNull TextView gametrackerTeamStats) {
    this.rootView = rootView;
    this.gametrackerHeaderContainer = gametrackerHeaderContainer;
    this.gametrackerTeamFpts = gametrackerTeamFpts;
    this.gametrackerTeamLogo = gametrackerTeamLogo;
    this.gametrackerTeamName = gametrackerTeamName;
    this.gametrackerTeamStats = gametrackerTeamStats;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGametrackerRankRotoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because @NonNull is only checked at compile time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and is then passed to bind, so getRoot returns the
    // caller's own parent.
    inflater.inflate(R.layout.widget_gametracker_rank_roto_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGametrackerRankRotoHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so a break leaves the failing ID in id. For
    // example, a missing gametracker_team_logo means the name and stats lookups are skipped.
    missingId: {
      id = R.id.gametracker_header_container;
      // This ID is bound as a LinearLayout in WidgetGametrackerHeadToHeaderHeaderViewBinding. Here
      // it must be a RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout gametrackerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.gametracker_team_fpts;
      TextView gametrackerTeamFpts = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeamFpts == null) {
        break missingId;
      }

      id = R.id.gametracker_team_logo;
      ShapeableImageView gametrackerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeamLogo == null) {
        break missingId;
      }

      id = R.id.gametracker_team_name;
      TextView gametrackerTeamName = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeamName == null) {
        break missingId;
      }

      // The stats view is the last lookup, so a layout lacking only this view still fails after
      // the other four have been found.
      id = R.id.gametracker_team_stats;
      TextView gametrackerTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerTeamStats == null) {
        break missingId;
      }

      return new WidgetGametrackerRankRotoHeaderViewBinding(rootView, gametrackerHeaderContainer,
          gametrackerTeamFpts, gametrackerTeamLogo, gametrackerTeamName, gametrackerTeamStats);
    }
    // This is reached only by a break. The exception names the missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
