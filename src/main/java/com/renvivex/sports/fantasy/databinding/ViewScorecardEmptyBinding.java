/*
 * Gives typed access to the empty-scorecard layout: a ConstraintLayout root with a text view and
 * an included league-name section. The inflate overloads inflate the layout and call bind. bind
 * finds no_matchup_scheduled and scorecard_league_name, wraps the latter in an
 * IncludeScorecardLeagueNameBinding, and throws a NullPointerException naming the first ID it
 * cannot find. The root is stored as both rootView and scorecardEmpty.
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

public final class ViewScorecardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noMatchupScheduled;

  @NonNull
  public final ConstraintLayout scorecardEmpty;

  /**
   * Holds the binding object for the included league-name view rather than the raw view, so the
   * include's own children are reached through it.
   */
  @NonNull
  public final IncludeScorecardLeagueNameBinding scorecardLeagueName;

  private ViewScorecardEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noMatchupScheduled, @NonNull ConstraintLayout scorecardEmpty,
      @NonNull IncludeScorecardLeagueNameBinding scorecardLeagueName) {
    this.rootView = rootView;
    this.noMatchupScheduled = noMatchupScheduled;
    this.scorecardEmpty = scorecardEmpty;
    this.scorecardLeagueName = scorecardLeagueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorecardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorecardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, which bind needs; addView
    // then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scorecard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorecardEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.no_matchup_scheduled;
      TextView noMatchupScheduled = ViewBindings.findChildViewById(rootView, id);
      if (noMatchupScheduled == null) {
        break missingId;
      }

      // The root itself is this field's view. A root of another type fails here with
      // ClassCastException, but only after no_matchup_scheduled has been found.
      ConstraintLayout scorecardEmpty = (ConstraintLayout) rootView;

      id = R.id.scorecard_league_name;
      View scorecardLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (scorecardLeagueName == null) {
        break missingId;
      }
      // The found include root is passed to IncludeScorecardLeagueNameBinding.bind, and the
      // returned object is what gets stored.
      IncludeScorecardLeagueNameBinding binding_scorecardLeagueName = IncludeScorecardLeagueNameBinding.bind(scorecardLeagueName);

      return new ViewScorecardEmptyBinding((ConstraintLayout) rootView, noMatchupScheduled,
          scorecardEmpty, binding_scorecardLeagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
