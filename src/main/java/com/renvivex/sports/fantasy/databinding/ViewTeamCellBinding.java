/*
 * Binds a team cell layout: a team image plus name, position, rank and secondary text views under
 * a ConstraintLayout root. Bind finds the five children once and keeps each in a final field. Both
 * inflate overloads end in bind, and the first missing child makes bind throw a
 * NullPointerException naming that child's resource.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewTeamCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ShapeableImageView teamImage;

  private ViewTeamCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView position, @NonNull TextView rank, @NonNull TextView secondaryText,
      @NonNull ShapeableImageView teamImage) {
    this.rootView = rootView;
    this.name = name;
    this.position = position;
    this.rank = rank;
    this.secondaryText = secondaryText;
    this.teamImage = teamImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly; the parent only supplies layout parameters. addView
    // below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.view_team_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in alphabetical order of their ids, so only the first missing one is named.
    // For example, if both rank and team_image are absent, name and position are found, id stops
    // at R.id.rank and the message names rank.
    missingId: {
      id = R.id.name;
      // If a view with this id is not a TextView, the assignment throws ClassCastException instead
      // of reaching the null check.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.team_image;
      ShapeableImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all five lookups succeed.
      return new ViewTeamCellBinding((ConstraintLayout) rootView, name, position, rank,
          secondaryText, teamImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
