/*
 * Binds the view_player_list_player layout and exposes six children as non-null fields: two
 * LinearLayout containers, a ShapeableImageView, an ImageView and two TextViews. inflate creates
 * the layout and passes its root to bind. bind looks up each id in a fixed order and builds the
 * binding only once all six are found. Otherwise it throws a NullPointerException whose message is
 * the first missing id's resource name. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The only way to get an instance is bind, so a caller holding one can rely on every view field
 * being present.
 */
public final class ViewPlayerListPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six view fields are assigned from bind's successful lookups and stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout freeAgentContainer;

  @NonNull
  public final ShapeableImageView freeAgentIndicator;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView rosterStatus;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final LinearLayout teamLogoContainer;

  /**
   * Private and only called from bind after every argument was null-checked; it just stores the
   * views.
   */
  private ViewPlayerListPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout freeAgentContainer, @NonNull ShapeableImageView freeAgentIndicator,
      @NonNull TextView playerName, @NonNull TextView rosterStatus, @NonNull ImageView teamLogo,
      @NonNull LinearLayout teamLogoContainer) {
    this.rootView = rootView;
    this.freeAgentContainer = freeAgentContainer;
    this.freeAgentIndicator = freeAgentIndicator;
    this.playerName = playerName;
    this.rosterStatus = rosterStatus;
    this.teamLogo = teamLogo;
    this.teamLogoContainer = teamLogoContainer;
  }

  /**
   * Returns the same view bind received, which after inflate is the layout root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns this layout's root; parent only lends layout
    // parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerListPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run free_agent_container, free_agent_indicator, player_name, roster_status,
    // team_logo, team_logo_container, and the first null breaks out. If player_name and team_logo
    // were both absent, the message would name player_name.
    missingId: {
      id = R.id.free_agent_container;
      LinearLayout freeAgentContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentContainer == null) {
        break missingId;
      }

      id = R.id.free_agent_indicator;
      ShapeableImageView freeAgentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentIndicator == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.roster_status;
      TextView rosterStatus = ViewBindings.findChildViewById(rootView, id);
      if (rosterStatus == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_logo_container;
      LinearLayout teamLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewPlayerListPlayerBinding((ConstraintLayout) rootView, freeAgentContainer,
          freeAgentIndicator, playerName, rosterStatus, teamLogo, teamLogoContainer);
    }
    // Runs only after a break, so id holds the first missing view's id, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
