/*
 * Holds the twelve views of a baseball matchup card on a player profile inside a ConstraintLayout
 * root: career record and stats lines, a career-versus heading, a divider image, the matchup date,
 * the opponent image, info, name and year-to-date record, a period label and a team logo. inflate
 * builds the tree from R.layout.list_item_player_profile_matchup_card_baseball and passes its root
 * to bind. bind checks the twelve IDs in sequence, stops at the first that is absent and throws
 * with its name. Otherwise it passes all twelve to the private constructor. As a result, every
 * field of a returned binding refers to an existing view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemPlayerProfileMatchupCardBaseballBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView careerRecord;

  @NonNull
  public final TextView careerStatsLine1;

  @NonNull
  public final TextView careerStatsLine2;

  @NonNull
  public final TextView careerVsTitle;

  @NonNull
  public final ImageView circleDivider;

  @NonNull
  public final TextView matchupDate;

  @NonNull
  public final ShapeableImageView opponentImage;

  @NonNull
  public final TextView opponentInfo;

  @NonNull
  public final TextView opponentName;

  @NonNull
  public final TextView opponentYtdRecord;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView teamLogo;

  /**
   * Each parameter is a view bind has already found, stored in a field of the same name. Adding a
   * view to the layout means extending the parameter list, the field list, a lookup in bind and
   * the constructor call together.
   */
  private ListItemPlayerProfileMatchupCardBaseballBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView careerRecord, @NonNull TextView careerStatsLine1,
      @NonNull TextView careerStatsLine2, @NonNull TextView careerVsTitle,
      @NonNull ImageView circleDivider, @NonNull TextView matchupDate,
      @NonNull ShapeableImageView opponentImage, @NonNull TextView opponentInfo,
      @NonNull TextView opponentName, @NonNull TextView opponentYtdRecord, @NonNull TextView period,
      @NonNull ImageView teamLogo) {
    this.rootView = rootView;
    this.careerRecord = careerRecord;
    this.careerStatsLine1 = careerStatsLine1;
    this.careerStatsLine2 = careerStatsLine2;
    this.careerVsTitle = careerVsTitle;
    this.circleDivider = circleDivider;
    this.matchupDate = matchupDate;
    this.opponentImage = opponentImage;
    this.opponentInfo = opponentInfo;
    this.opponentName = opponentName;
    this.opponentYtdRecord = opponentYtdRecord;
    this.period = period;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardBaseballBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the caller
    // must set or accept defaults when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardBaseballBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment happens through addView below when
    // requested.
    View root = inflater.inflate(R.layout.list_item_player_profile_matchup_card_baseball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileMatchupCardBaseballBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order from career_record to team_logo. With, say, both
      // opponent_name and period missing, the exception names opponent_name because it is checked
      // earlier.
      id = R.id.career_record;
      TextView careerRecord = ViewBindings.findChildViewById(rootView, id);
      if (careerRecord == null) {
        break missingId;
      }

      // career_stats_line_1 and career_stats_line_2 are separate required IDs. Removing either
      // from the layout makes bind throw.
      id = R.id.career_stats_line_1;
      TextView careerStatsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (careerStatsLine1 == null) {
        break missingId;
      }

      id = R.id.career_stats_line_2;
      TextView careerStatsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (careerStatsLine2 == null) {
        break missingId;
      }

      id = R.id.career_vs_title;
      TextView careerVsTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerVsTitle == null) {
        break missingId;
      }

      id = R.id.circle_divider;
      ImageView circleDivider = ViewBindings.findChildViewById(rootView, id);
      if (circleDivider == null) {
        break missingId;
      }

      id = R.id.matchup_date;
      TextView matchupDate = ViewBindings.findChildViewById(rootView, id);
      if (matchupDate == null) {
        break missingId;
      }

      // This view is typed as a ShapeableImageView. The lookup itself does not check the type, so
      // a plain ImageView with this ID would fail at the assignment with ClassCastException rather
      // than be reported as missing.
      id = R.id.opponent_image;
      ShapeableImageView opponentImage = ViewBindings.findChildViewById(rootView, id);
      if (opponentImage == null) {
        break missingId;
      }

      id = R.id.opponent_info;
      TextView opponentInfo = ViewBindings.findChildViewById(rootView, id);
      if (opponentInfo == null) {
        break missingId;
      }

      id = R.id.opponent_name;
      TextView opponentName = ViewBindings.findChildViewById(rootView, id);
      if (opponentName == null) {
        break missingId;
      }

      id = R.id.opponent_ytd_record;
      TextView opponentYtdRecord = ViewBindings.findChildViewById(rootView, id);
      if (opponentYtdRecord == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // team_logo is the last check. Reaching the return below means all twelve views were found.
      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ListItemPlayerProfileMatchupCardBaseballBinding((ConstraintLayout) rootView,
          careerRecord, careerStatsLine1, careerStatsLine2, careerVsTitle, circleDivider,
          matchupDate, opponentImage, opponentInfo, opponentName, opponentYtdRecord, period,
          teamLogo);
    }
    // If the loop broke out early, id still holds the ID of the view that was absent, and
    // getResourceName turns it into a name such as package:id/opponent_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
