/*
 * Gives typed access to the head-to-head scorecard layout: a spacer, a playoff banner and icon, an
 * included league-name section and a container for matchup rows. Both inflate overloads end in
 * bind. bind looks the children up in a fixed order and wraps the league-name include in its own
 * binding. It then either returns a new instance through the private constructor or throws a
 * NullPointerException naming the missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewScorecardHeadToHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leagueTopSpacer;

  @NonNull
  public final FrameLayout playoffBanner;

  @NonNull
  public final ImageView playoffIcon;

  @NonNull
  public final IncludeScorecardLeagueNameBinding scorecardLeagueName;

  /**
   * Only the container itself is bound; rows later placed inside it are not fields of this class.
   */
  @NonNull
  public final LinearLayout scorecardMatchups;

  private ViewScorecardHeadToHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leagueTopSpacer, @NonNull FrameLayout playoffBanner,
      @NonNull ImageView playoffIcon,
      @NonNull IncludeScorecardLeagueNameBinding scorecardLeagueName,
      @NonNull LinearLayout scorecardMatchups) {
    this.rootView = rootView;
    this.leagueTopSpacer = leagueTopSpacer;
    this.playoffBanner = playoffBanner;
    this.playoffIcon = playoffIcon;
    this.scorecardLeagueName = scorecardLeagueName;
    this.scorecardMatchups = scorecardMatchups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorecardHeadToHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorecardHeadToHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root that
    // bind expects; the manual attach next needs a non-null parent.
    View root = inflater.inflate(R.layout.view_scorecard_head_to_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorecardHeadToHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // The first missing ID in this order is the one reported; if league_top_spacer and
      // playoff_icon are both absent, the message names league_top_spacer.
      id = R.id.league_top_spacer;
      View leagueTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leagueTopSpacer == null) {
        break missingId;
      }

      id = R.id.playoff_banner;
      FrameLayout playoffBanner = ViewBindings.findChildViewById(rootView, id);
      if (playoffBanner == null) {
        break missingId;
      }

      id = R.id.playoff_icon;
      ImageView playoffIcon = ViewBindings.findChildViewById(rootView, id);
      if (playoffIcon == null) {
        break missingId;
      }

      id = R.id.scorecard_league_name;
      View scorecardLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (scorecardLeagueName == null) {
        break missingId;
      }
      // The include binding is built before scorecard_matchups is checked, so a missing
      // scorecard_matchups still throws after this step has run.
      IncludeScorecardLeagueNameBinding binding_scorecardLeagueName = IncludeScorecardLeagueNameBinding.bind(scorecardLeagueName);

      id = R.id.scorecard_matchups;
      LinearLayout scorecardMatchups = ViewBindings.findChildViewById(rootView, id);
      if (scorecardMatchups == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type passes all the checks and then fails with ClassCastException.
      return new ViewScorecardHeadToHeadBinding((ConstraintLayout) rootView, leagueTopSpacer,
          playoffBanner, playoffIcon, binding_scorecardLeagueName, scorecardMatchups);
    }
    // Reaching this point means a break left the block, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
