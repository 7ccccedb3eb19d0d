/*
 * Binds the views of the fragment_edit_team_info layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds an app bar, a progress indicator, two text input layouts and a toolbar beneath the
 * root, then hands them with the root to the private constructor. If any view is absent, bind
 * throws instead of building a binding, so every field is set on any instance that exists.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/** A class used to access the fragment_edit_team_info layout */
public final class FragmentEditTeamInfoBinding implements ViewBinding {
  /**
   * Top-level view, exposed through getRoot; bind casts it to CoordinatorLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final CircularProgressIndicator progress;

  @NonNull public final TextInputLayout teamAbbreviation;

  @NonNull public final TextInputLayout teamName;

  @NonNull public final FantasyCollapsibleToolbar toolbar;

  private FragmentEditTeamInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircularProgressIndicator progress,
      @NonNull TextInputLayout teamAbbreviation, @NonNull TextInputLayout teamName,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progress = progress;
    this.teamAbbreviation = teamAbbreviation;
    this.teamName = teamName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params from it; attaching is done
    // separately by addView, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_edit_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTeamInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first view not
    // found; the order appbar, progress, team_abbreviation, team_name, toolbar decides which name
    // is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.team_abbreviation;
      TextInputLayout teamAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (teamAbbreviation == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextInputLayout teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditTeamInfoBinding((CoordinatorLayout) rootView, appbar, progress,
          teamAbbreviation, teamName, toolbar);
    }
    // For example, if appbar and progress are found but team_abbreviation is not, id still equals
    // R.id.team_abbreviation here, and the message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
