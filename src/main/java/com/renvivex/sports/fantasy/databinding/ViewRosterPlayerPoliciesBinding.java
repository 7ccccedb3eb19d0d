/*
 * Wraps view_roster_player_policies: a LinearLayout root holding a ListItemSectionTitle, a Space
 * and three RosterPlayerPoliciesGroup views, named policy1, policy2Horizontal and policy2Vertical.
 * The inflate overloads produce the tree and hand it to bind. bind requires all five children, so
 * both policy2 variants are always bound together, and this binding does not choose between them.
 * A missing child stops bind with a NullPointerException naming the first absent id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemSectionTitle;
import com.renvivex.sports.fantasy.view.RosterPlayerPoliciesGroup;

public final class ViewRosterPlayerPoliciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Space under the id horizontal_spacer; it is bound like any other child, so the layout must
   * contain it even when unused.
   */
  @NonNull
  public final Space horizontalSpacer;

  @NonNull
  public final RosterPlayerPoliciesGroup policy1;

  @NonNull
  public final RosterPlayerPoliciesGroup policy2Horizontal;

  @NonNull
  public final RosterPlayerPoliciesGroup policy2Vertical;

  @NonNull
  public final ListItemSectionTitle sectionTitle;

  private ViewRosterPlayerPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull Space horizontalSpacer, @NonNull RosterPlayerPoliciesGroup policy1,
      @NonNull RosterPlayerPoliciesGroup policy2Horizontal,
      @NonNull RosterPlayerPoliciesGroup policy2Vertical,
      @NonNull ListItemSectionTitle sectionTitle) {
    this.rootView = rootView;
    this.horizontalSpacer = horizontalSpacer;
    this.policy1 = policy1;
    this.policy2Horizontal = policy2Horizontal;
    this.policy2Vertical = policy2Vertical;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterPlayerPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterPlayerPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; the explicit addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_roster_player_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterPlayerPoliciesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order horizontal_spacer, policy1, policy2_horizontal, policy2_vertical,
    // section_title; with policy2_vertical and section_title both missing, the error names only
    // policy2_vertical.
    missingId: {
      id = R.id.horizontal_spacer;
      Space horizontalSpacer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSpacer == null) {
        break missingId;
      }

      id = R.id.policy1;
      RosterPlayerPoliciesGroup policy1 = ViewBindings.findChildViewById(rootView, id);
      if (policy1 == null) {
        break missingId;
      }

      id = R.id.policy2_horizontal;
      RosterPlayerPoliciesGroup policy2Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (policy2Horizontal == null) {
        break missingId;
      }

      id = R.id.policy2_vertical;
      RosterPlayerPoliciesGroup policy2Vertical = ViewBindings.findChildViewById(rootView, id);
      if (policy2Vertical == null) {
        break missingId;
      }

      id = R.id.section_title;
      ListItemSectionTitle sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise it throws ClassCastException after every
      // child was found.
      return new ViewRosterPlayerPoliciesBinding((LinearLayout) rootView, horizontalSpacer, policy1,
          policy2Horizontal, policy2Vertical, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
