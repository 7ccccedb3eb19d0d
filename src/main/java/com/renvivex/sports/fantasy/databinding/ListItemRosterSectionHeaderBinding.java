/*
 * Binds the roster section header list item, which holds two TextViews, the projected points and
 * the section title, under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind looks up proj_points, then section_title, casts the root and constructs the binding. A
 * missing child ends binding with a NullPointerException naming it.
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

public final class ListItemRosterSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projPoints;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null children.
   */
  private ListItemRosterSectionHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView projPoints, @NonNull final TextView sectionTitle) {
    this.rootView = rootView;
    this.projPoints = projPoints;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This always inflates unattached; the parent only supplies layout params. With attachToParent
    // true, the parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.list_item_roster_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterSectionHeaderBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If both children are missing, only proj_points is reported, because its lookup runs first
    // and breaks out.
    missingId: {
      id = R.id.proj_points;
      TextView projPoints = ViewBindings.findChildViewById(rootView, id);
      if (projPoints == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ListItemRosterSectionHeaderBinding((ConstraintLayout) rootView, projPoints,
          sectionTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
