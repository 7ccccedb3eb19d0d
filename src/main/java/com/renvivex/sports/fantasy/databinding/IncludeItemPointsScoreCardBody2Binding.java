/*
 * Binds a score card body whose LinearLayout root contains two included score lines, away and
 * home. Each line is exposed as a nested IncludeScoresLineBinding rather than a plain view. bind
 * finds each included root by ID and passes it to IncludeScoresLineBinding.bind. The body binding
 * is built only after both nested bindings exist.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class IncludeItemPointsScoreCardBody2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeScoresLineBinding awayTeamScore;

  @NonNull
  public final IncludeScoresLineBinding homeTeamScore;

  private IncludeItemPointsScoreCardBody2Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeScoresLineBinding awayTeamScore,
      @NonNull IncludeScoresLineBinding homeTeamScore) {
    this.rootView = rootView;
    this.awayTeamScore = awayTeamScore;
    this.homeTeamScore = homeTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemPointsScoreCardBody2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemPointsScoreCardBody2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation resolves layout parameters against parent but leaves attaching to the explicit
    // addView call. attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.include_item_points_score_card_body_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemPointsScoreCardBody2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.away_team_score;
      // The included root is typed only as View here, and the nested bind receives it as is.
      View awayTeamScore = ViewBindings.findChildViewById(rootView, R.id.away_team_score);
      if (awayTeamScore == null) {
        break missingId;
      }
      // The away line is fully bound before the home line is looked up. So an exception thrown
      // inside the away line's bind surfaces before any check for home_team_score.
      IncludeScoresLineBinding binding_awayTeamScore = IncludeScoresLineBinding.bind(awayTeamScore);

      id = R.id.home_team_score;
      View homeTeamScore = ViewBindings.findChildViewById(rootView, R.id.home_team_score);
      if (homeTeamScore == null) {
        break missingId;
      }
      IncludeScoresLineBinding binding_homeTeamScore = IncludeScoresLineBinding.bind(homeTeamScore);

      // Both nested bindings are stored as they are, and callers reach a line's views through
      // them.
      return new IncludeItemPointsScoreCardBody2Binding((LinearLayout) rootView,
          binding_awayTeamScore, binding_homeTeamScore);
    }
    // This point is reached only when one of the two included roots is absent. Errors raised
    // inside a nested bind propagate directly and never pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
