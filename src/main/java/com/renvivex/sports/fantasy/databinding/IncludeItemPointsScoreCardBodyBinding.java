/*
 * Binds a score card body made of a LinearLayout root with an away and a home score line. Each
 * line is wrapped in its own IncludeScoresLineBinding. Constructing this binding requires that
 * both included roots exist and that both nested binds return.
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

public final class IncludeItemPointsScoreCardBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeScoresLineBinding awayTeamScore;

  @NonNull
  public final IncludeScoresLineBinding homeTeamScore;

  private IncludeItemPointsScoreCardBodyBinding(@NonNull LinearLayout rootView,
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
  public static IncludeItemPointsScoreCardBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemPointsScoreCardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.include_item_points_score_card_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemPointsScoreCardBodyBinding bind(@NonNull View rootView) {
    int id;
    // id names the included view being searched, so the message below identifies which of the two
    // score lines was missing.
    missingId: {
      id = R.id.away_team_score;
      View awayTeamScore = ViewBindings.findChildViewById(rootView, R.id.away_team_score);
      if (awayTeamScore == null) {
        break missingId;
      }
      // The nested bind runs before the home line is searched. Any failure inside it is thrown
      // straight out of this method rather than reaching the missing-ID branch.
      IncludeScoresLineBinding binding_awayTeamScore = IncludeScoresLineBinding.bind(awayTeamScore);

      id = R.id.home_team_score;
      View homeTeamScore = ViewBindings.findChildViewById(rootView, R.id.home_team_score);
      if (homeTeamScore == null) {
        break missingId;
      }
      IncludeScoresLineBinding binding_homeTeamScore = IncludeScoresLineBinding.bind(homeTeamScore);

      // The root must be a LinearLayout for this cast to succeed.
      return new IncludeItemPointsScoreCardBodyBinding((LinearLayout) rootView,
          binding_awayTeamScore, binding_homeTeamScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
