/*
 * Wraps one inflated player-cell layout and exposes its 22 child views as typed, non-null fields,
 * so callers reach them without repeated lookups. Either inflate overload builds
 * R.layout.view_player_cell and then calls bind, or a caller passes an existing root straight to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * once all of them are found. The first id it cannot find ends the lookup with a
 * NullPointerException that names it. The root must be a ConstraintLayout, because bind casts it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, so every field is set once at construction and is never
 * reassigned.
 */
public final class ViewPlayerCellBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, returned by getRoot; every public field below is a view
   * found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the view bind found for the matching R.id. It is non-null because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ShapeableImageView actionIcon;

  @NonNull
  public final ConstraintLayout actionIconContainer;

  @NonNull
  public final ShapeableImageView freeAgentIndicator;

  @NonNull
  public final CardView freeAgentIndicatorContainer;

  @NonNull
  public final ImageView keeperIcon;

  @NonNull
  public final ShapeableImageView lockIcon;

  @NonNull
  public final TextView moveType;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final CardView pill;

  @NonNull
  public final ImageView pillIcon;

  @NonNull
  public final TextView pillTitle;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ShapeableImageView playerPhoto;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rosterStatus;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final ShapeableImageView teamPhoto;

  @NonNull
  public final TextView teamPosition;

  @NonNull
  public final ImageView trendingIcon;

  @NonNull
  public final TextView waiverDate;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Private, so bind, called directly or through inflate, is the only way to get an instance, and
   * it passes only views it has already checked for null; the constructor just stores them.
   */
  private ViewPlayerCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView actionIcon, @NonNull ConstraintLayout actionIconContainer,
      @NonNull ShapeableImageView freeAgentIndicator,
      @NonNull CardView freeAgentIndicatorContainer, @NonNull ImageView keeperIcon,
      @NonNull ShapeableImageView lockIcon, @NonNull TextView moveType,
      @NonNull ImageView newsIcon, @NonNull CardView pill, @NonNull ImageView pillIcon,
      @NonNull TextView pillTitle, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull TextView rank,
      @NonNull TextView rosterStatus, @NonNull TextView schedule, @NonNull ImageView teamLogo,
      @NonNull ShapeableImageView teamPhoto, @NonNull TextView teamPosition,
      @NonNull ImageView trendingIcon, @NonNull TextView waiverDate,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionIconContainer = actionIconContainer;
    this.freeAgentIndicator = freeAgentIndicator;
    this.freeAgentIndicatorContainer = freeAgentIndicatorContainer;
    this.keeperIcon = keeperIcon;
    this.lockIcon = lockIcon;
    this.moveType = moveType;
    this.newsIcon = newsIcon;
    this.pill = pill;
    this.pillIcon = pillIcon;
    this.pillTitle = pillTitle;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.rank = rank;
    this.rosterStatus = rosterStatus;
    this.schedule = schedule;
    this.teamLogo = teamLogo;
    this.teamPhoto = teamPhoto;
    this.teamPosition = teamPosition;
    this.trendingIcon = trendingIcon;
    this.waiverDate = waiverDate;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Returns the root that was passed to bind; after inflate this is the layout's own root, not the
   * parent, even when attachToParent is true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with false means no parent layout parameters are applied and the view stays
   * detached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewPlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root. With true it would return parent instead, which bind could
    // not use.
    View root = inflater.inflate(R.layout.view_player_cell, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout, for example one being reused by a list. It
   * throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ViewPlayerCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The block is left only by the return or by a break after a failed lookup, so the lines after
    // it run only on failure and id still holds the id that failed. Lookups run in field order: if
    // both pill and rank were absent, the message would name pill, since it is checked first.
    missingId: {
      id = R.id.action_icon;
      // findChildViewById returns null when nothing under rootView has the id, and each null check
      // relies on that.
      ShapeableImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_icon_container;
      ConstraintLayout actionIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionIconContainer == null) {
        break missingId;
      }

      id = R.id.free_agent_indicator;
      ShapeableImageView freeAgentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentIndicator == null) {
        break missingId;
      }

      id = R.id.free_agent_indicator_container;
      CardView freeAgentIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.keeper_icon;
      ImageView keeperIcon = ViewBindings.findChildViewById(rootView, id);
      if (keeperIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ShapeableImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.move_type;
      TextView moveType = ViewBindings.findChildViewById(rootView, id);
      if (moveType == null) {
        break missingId;
      }

      id = R.id.news_icon;
      ImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.pill;
      CardView pill = ViewBindings.findChildViewById(rootView, id);
      if (pill == null) {
        break missingId;
      }

      id = R.id.pill_icon;
      ImageView pillIcon = ViewBindings.findChildViewById(rootView, id);
      if (pillIcon == null) {
        break missingId;
      }

      id = R.id.pill_title;
      TextView pillTitle = ViewBindings.findChildViewById(rootView, id);
      if (pillTitle == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_photo;
      ShapeableImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.roster_status;
      TextView rosterStatus = ViewBindings.findChildViewById(rootView, id);
      if (rosterStatus == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_photo;
      ShapeableImageView teamPhoto = ViewBindings.findChildViewById(rootView, id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.team_position;
      TextView teamPosition = ViewBindings.findChildViewById(rootView, id);
      if (teamPosition == null) {
        break missingId;
      }

      id = R.id.trending_icon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      id = R.id.waiver_date;
      TextView waiverDate = ViewBindings.findChildViewById(rootView, id);
      if (waiverDate == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Reached only after all 22 lookups have succeeded; the cast throws ClassCastException if
      // the layout's root is another type.
      return new ViewPlayerCellBinding((ConstraintLayout) rootView, actionIcon, actionIconContainer,
          freeAgentIndicator, freeAgentIndicatorContainer, keeperIcon, lockIcon, moveType, newsIcon,
          pill, pillIcon, pillTitle, playerName, playerPhoto, rank, rosterStatus, schedule,
          teamLogo, teamPhoto, teamPosition, trendingIcon, waiverDate, weatherIcon);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // view; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
