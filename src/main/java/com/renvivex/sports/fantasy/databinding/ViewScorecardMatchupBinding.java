/*
 * Binds one matchup layout under a LinearLayout root: two included team rows, away and home, plus
 * a top spacer. bind finds each include by ID and passes it to
 * ViewScorecardTwoTeamRowBinding.bind, so each row gets its own binding over its own subtree. It
 * then finds the spacer and returns the binding, or throws a NullPointerException naming the first
 * missing ID.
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

public final class ViewScorecardMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows use one binding class, but each is bound from its own include root, so lookups for
   * the same child IDs, such as team_name, stay within that row.
   */
  @NonNull
  public final ViewScorecardTwoTeamRowBinding away;

  @NonNull
  public final ViewScorecardTwoTeamRowBinding home;

  @NonNull
  public final View multipleMatchupTopSpacer;

  @NonNull
  public final LinearLayout scorecardMatchup;

  private ViewScorecardMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull ViewScorecardTwoTeamRowBinding away, @NonNull ViewScorecardTwoTeamRowBinding home,
      @NonNull View multipleMatchupTopSpacer, @NonNull LinearLayout scorecardMatchup) {
    this.rootView = rootView;
    this.away = away;
    this.home = home;
    this.multipleMatchupTopSpacer = multipleMatchupTopSpacer;
    this.scorecardMatchup = scorecardMatchup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorecardMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorecardMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation returns the layout root that bind expects; addView then
    // attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_scorecard_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorecardMatchupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.away;
      View away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }
      // The away row is fully bound before home is looked up, so a missing child inside the away
      // row throws from ViewScorecardTwoTeamRowBinding.bind before home is checked.
      ViewScorecardTwoTeamRowBinding binding_away = ViewScorecardTwoTeamRowBinding.bind(away);

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      ViewScorecardTwoTeamRowBinding binding_home = ViewScorecardTwoTeamRowBinding.bind(home);

      id = R.id.multiple_matchup_top_spacer;
      View multipleMatchupTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (multipleMatchupTopSpacer == null) {
        break missingId;
      }

      // The root doubles as scorecardMatchup; a root that is not a LinearLayout fails this cast
      // with ClassCastException, but only after all lookups succeed.
      LinearLayout scorecardMatchup = (LinearLayout) rootView;

      return new ViewScorecardMatchupBinding((LinearLayout) rootView, binding_away, binding_home,
          multipleMatchupTopSpacer, scorecardMatchup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
