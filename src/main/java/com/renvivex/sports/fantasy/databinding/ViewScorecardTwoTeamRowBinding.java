/*
 * Gives typed access to every child of one team row in a scorecard: logo, name, record, score,
 * projection, rank, win indicator and several label and value text views, plus two
 * ConstraintLayout helpers. ViewScorecardMatchupBinding binds two instances, one for each included
 * row, and the inflate overloads can also inflate the row on its own. bind resolves seventeen IDs
 * in a fixed order under the given root and throws a NullPointerException naming the first one
 * that is absent. Only when all are present does it call the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewScorecardTwoTeamRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper, yet still a required child: bind fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Also a layout helper. The lookup is assigned to a Barrier variable, so a view of another type
   * under this ID fails with ClassCastException at that assignment.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TextView teamByeTba;

  @NonNull
  public final TextView teamCatPmrPsrLabel;

  @NonNull
  public final TextView teamCatPmrPsrValue;

  /**
   * A separate required view from teamCatPmrPsrValue, bound under its own ID; the pts fields below
   * follow the same value and value-zero pairing.
   */
  @NonNull
  public final TextView teamCatPmrPsrValueZero;

  @NonNull
  public final TextView teamCatStat;

  @NonNull
  public final ShapeableImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamProjection;

  @NonNull
  public final TextView teamPtsPmrPsrLabel;

  @NonNull
  public final TextView teamPtsPmrPsrValue;

  @NonNull
  public final TextView teamPtsPmrPsrValueZero;

  @NonNull
  public final TextView teamRankOrOrder;

  @NonNull
  public final TextView teamRecord;

  @NonNull
  public final TextView teamScore;

  /**
   * Typed as plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View teamWinIndicator;

  /**
   * Takes the root and seventeen children in field order; bind passes them by position, so
   * reordering parameters here needs the matching change in bind's call.
   */
  private ViewScorecardTwoTeamRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Barrier scoreBarrier,
      @NonNull TextView teamByeTba, @NonNull TextView teamCatPmrPsrLabel,
      @NonNull TextView teamCatPmrPsrValue, @NonNull TextView teamCatPmrPsrValueZero,
      @NonNull TextView teamCatStat, @NonNull ShapeableImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView teamProjection,
      @NonNull TextView teamPtsPmrPsrLabel, @NonNull TextView teamPtsPmrPsrValue,
      @NonNull TextView teamPtsPmrPsrValueZero, @NonNull TextView teamRankOrOrder,
      @NonNull TextView teamRecord, @NonNull TextView teamScore,
      @NonNull View teamWinIndicator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.scoreBarrier = scoreBarrier;
    this.teamByeTba = teamByeTba;
    this.teamCatPmrPsrLabel = teamCatPmrPsrLabel;
    this.teamCatPmrPsrValue = teamCatPmrPsrValue;
    this.teamCatPmrPsrValueZero = teamCatPmrPsrValueZero;
    this.teamCatStat = teamCatStat;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamProjection = teamProjection;
    this.teamPtsPmrPsrLabel = teamPtsPmrPsrLabel;
    this.teamPtsPmrPsrValue = teamPtsPmrPsrValue;
    this.teamPtsPmrPsrValueZero = teamPtsPmrPsrValueZero;
    this.teamRankOrOrder = teamRankOrOrder;
    this.teamRecord = teamRecord;
    this.teamScore = teamScore;
    this.teamWinIndicator = teamWinIndicator;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to ConstraintLayout, so callers can use constraint
   * APIs on the row root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorecardTwoTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorecardTwoTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the row's root, which bind casts to
    // ConstraintLayout; addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_scorecard_two_team_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorecardTwoTeamRowBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. When two rows sit
      // in one matchup layout, these IDs therefore resolve within this row's own subtree.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.score_barrier;
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.team_bye_tba;
      TextView teamByeTba = ViewBindings.findChildViewById(rootView, id);
      if (teamByeTba == null) {
        break missingId;
      }

      id = R.id.team_cat_pmr_psr_label;
      TextView teamCatPmrPsrLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamCatPmrPsrLabel == null) {
        break missingId;
      }

      id = R.id.team_cat_pmr_psr_value;
      TextView teamCatPmrPsrValue = ViewBindings.findChildViewById(rootView, id);
      if (teamCatPmrPsrValue == null) {
        break missingId;
      }

      id = R.id.team_cat_pmr_psr_value_zero;
      TextView teamCatPmrPsrValueZero = ViewBindings.findChildViewById(rootView, id);
      if (teamCatPmrPsrValueZero == null) {
        break missingId;
      }

      // Checks run in declaration order; with team_cat_stat and team_score both absent, the
      // message names team_cat_stat.
      id = R.id.team_cat_stat;
      TextView teamCatStat = ViewBindings.findChildViewById(rootView, id);
      if (teamCatStat == null) {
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

      id = R.id.team_projection;
      TextView teamProjection = ViewBindings.findChildViewById(rootView, id);
      if (teamProjection == null) {
        break missingId;
      }

      id = R.id.team_pts_pmr_psr_label;
      TextView teamPtsPmrPsrLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamPtsPmrPsrLabel == null) {
        break missingId;
      }

      id = R.id.team_pts_pmr_psr_value;
      TextView teamPtsPmrPsrValue = ViewBindings.findChildViewById(rootView, id);
      if (teamPtsPmrPsrValue == null) {
        break missingId;
      }

      id = R.id.team_pts_pmr_psr_value_zero;
      TextView teamPtsPmrPsrValueZero = ViewBindings.findChildViewById(rootView, id);
      if (teamPtsPmrPsrValueZero == null) {
        break missingId;
      }

      id = R.id.team_rank_or_order;
      TextView teamRankOrOrder = ViewBindings.findChildViewById(rootView, id);
      if (teamRankOrOrder == null) {
        break missingId;
      }

      id = R.id.team_record;
      TextView teamRecord = ViewBindings.findChildViewById(rootView, id);
      if (teamRecord == null) {
        break missingId;
      }

      id = R.id.team_score;
      TextView teamScore = ViewBindings.findChildViewById(rootView, id);
      if (teamScore == null) {
        break missingId;
      }

      id = R.id.team_win_indicator;
      View teamWinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (teamWinIndicator == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups pass, so a root of another type
      // fails here with ClassCastException instead of the missing-view message.
      return new ViewScorecardTwoTeamRowBinding((ConstraintLayout) rootView, guideline, scoreBarrier,
          teamByeTba, teamCatPmrPsrLabel, teamCatPmrPsrValue, teamCatPmrPsrValueZero, teamCatStat,
          teamLogo, teamName, teamProjection, teamPtsPmrPsrLabel, teamPtsPmrPsrValue,
          teamPtsPmrPsrValueZero, teamRankOrOrder, teamRecord, teamScore, teamWinIndicator);
    }
    // Reached only by a break, so id is the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
