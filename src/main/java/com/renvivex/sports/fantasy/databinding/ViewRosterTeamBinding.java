/*
 * Wraps view_roster_team: a LinearLayout root holding a Space, an ImageView named dropdown, a
 * ShapeableImageView logo and three TextViews (name, owners, standings). The inflate overloads
 * build the tree, optionally add it to a parent, and hand it to bind. bind looks up the six
 * children in the order bottom_spacer, dropdown, logo, name, owners, standings. It returns a
 * binding only when all six are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewRosterTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a Space, so the layout must declare a Space under bottom_spacer; the lookup result is
   * assigned to this type with no check.
   */
  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final ImageView dropdown;

  /**
   * Declared as ShapeableImageView, so the layout element under logo must be that Material type or
   * a subclass of it.
   */
  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView owners;

  @NonNull
  public final TextView standings;

  private ViewRosterTeamBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpacer,
      @NonNull ImageView dropdown, @NonNull ShapeableImageView logo, @NonNull TextView name,
      @NonNull TextView owners, @NonNull TextView standings) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.dropdown = dropdown;
    this.logo = logo;
    this.name = name;
    this.owners = owners;
    this.standings = standings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done by the addView
    // below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_roster_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Worked case: with logo missing, the bottom_spacer and dropdown lookups succeed, the break
    // fires with id set to R.id.logo, and name, owners and standings are never looked up.
    missingId: {
      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.owners;
      TextView owners = ViewBindings.findChildViewById(rootView, id);
      if (owners == null) {
        break missingId;
      }

      id = R.id.standings;
      TextView standings = ViewBindings.findChildViewById(rootView, id);
      if (standings == null) {
        break missingId;
      }

      return new ViewRosterTeamBinding((LinearLayout) rootView, bottomSpacer, dropdown, logo, name,
          owners, standings);
    }
    // Turns the failing numeric id into its resource name for the message; this throws
    // NullPointerException rather than returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
