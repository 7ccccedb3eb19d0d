/*
 * Gives typed access to the single-team scorecard layout. It has a ConstraintLayout root with a
 * barrier, an included league-name section, a logo and five text views. Both inflate overloads
 * inflate the layout without attaching it during inflation and pass the root to bind. bind checks
 * each child ID in turn and wraps the league-name include in its own binding. It then either
 * returns a new instance through the private constructor or throws a NullPointerException naming
 * the first ID it did not find. The root is kept as both rootView and scorecardOneTeam.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewScorecardRankRotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views; bind still requires it to be present
   * under its ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final IncludeScorecardLeagueNameBinding scorecardLeagueName;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout scorecardOneTeam;

  @NonNull
  public final TextView teamLeadingOrTrailingBy;

  @NonNull
  public final TextView teamLeadingOrTrailingByLabel;

  /**
   * The lookup is typed to the Material ShapeableImageView, so callers get shape APIs without a
   * cast.
   */
  @NonNull
  public final ShapeableImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamPointsOrTotal;

  @NonNull
  public final TextView teamRankOrOrder;

  /**
   * Private, so instances come only from bind, which supplies each argument only after finding it.
   */
  private ViewScorecardRankRotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull IncludeScorecardLeagueNameBinding scorecardLeagueName,
      @NonNull ConstraintLayout scorecardOneTeam,
      @NonNull TextView teamLeadingOrTrailingBy,
      @NonNull TextView teamLeadingOrTrailingByLabel, @NonNull ShapeableImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView teamPointsOrTotal,
      @NonNull TextView teamRankOrOrder) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.scorecardLeagueName = scorecardLeagueName;
    this.scorecardOneTeam = scorecardOneTeam;
    this.teamLeadingOrTrailingBy = teamLeadingOrTrailingBy;
    this.teamLeadingOrTrailingByLabel = teamLeadingOrTrailingByLabel;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamPointsOrTotal = teamPointsOrTotal;
    this.teamRankOrOrder = teamRankOrOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorecardRankRotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorecardRankRotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, as bind expects; addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scorecard_rank_roto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorecardRankRotoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // The order of these checks decides the reported ID: with both barrier and team_name
      // missing, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.scorecard_league_name;
      View scorecardLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (scorecardLeagueName == null) {
        break missingId;
      }
      IncludeScorecardLeagueNameBinding binding_scorecardLeagueName = IncludeScorecardLeagueNameBinding.bind(scorecardLeagueName);

      // This cast comes after the barrier and include checks, so a root of the wrong type shows up
      // as ClassCastException only when both of those were found; otherwise the missing-ID error
      // comes first.
      ConstraintLayout scorecardOneTeam = (ConstraintLayout) rootView;

      id = R.id.team_leading_or_trailing_by;
      TextView teamLeadingOrTrailingBy = ViewBindings.findChildViewById(rootView, id);
      if (teamLeadingOrTrailingBy == null) {
        break missingId;
      }

      id = R.id.team_leading_or_trailing_by_label;
      TextView teamLeadingOrTrailingByLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLeadingOrTrailingByLabel == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_points_or_total;
      TextView teamPointsOrTotal = ViewBindings.findChildViewById(rootView, id);
      if (teamPointsOrTotal == null) {
        break missingId;
      }

      id = R.id.team_rank_or_order;
      TextView teamRankOrOrder = ViewBindings.findChildViewById(rootView, id);
      if (teamRankOrOrder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the include is passed as its
      // binding object, not as the raw view.
      return new ViewScorecardRankRotoBinding((ConstraintLayout) rootView, barrier,
          binding_scorecardLeagueName, scorecardOneTeam, teamLeadingOrTrailingBy,
          teamLeadingOrTrailingByLabel, teamLogo, teamName, teamPointsOrTotal, teamRankOrOrder);
    }
    // getResourceName turns the last assigned id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
