/*
 * Binds the views of the fragment_scoring_preview_marquee layout, a FrameLayout root with 27
 * required child views, into one object with a public final field per child. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind; both paths end in bind. bind looks up each child by id and calls the private constructor
 * only after every lookup has succeeded. As a result, every field of a returned instance is
 * non-null, and a layout lacking any of the ids ends in a NullPointerException rather than a
 * partly filled binding. The instance only holds view references and sets nothing on them.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentScoringPreviewMarqueeBinding implements ViewBinding {
  /**
   * The inflated root stays private and is reached through getRoot, which returns it already typed
   * as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind sets no listeners, text or visibility on this or any other view; all setup is left to the
   * code that holds the binding.
   */
  @NonNull
  public final LinearLayout awayTeam;

  @NonNull
  public final ImageView bigImage;

  /**
   * The coach rating, record and schedule difficulty rows each have a home view, an away view and
   * a label view, and each has its own id, so the layout must declare all three ids for every row.
   */
  @NonNull
  public final TextView coachRatingAway;

  @NonNull
  public final TextView coachRatingHome;

  @NonNull
  public final TextView coachRatingLabel;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LinearLayout goToSeriesHistory;

  @NonNull
  public final TextView illegalLineupAway;

  @NonNull
  public final TextView illegalLineupHome;

  /**
   * The id progress_view is also bound by FragmentSeriesHistoryBinding; each lookup searches only
   * under the root given to bind, so sharing an id across layouts causes no clash.
   */
  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final TextView recordAway;

  @NonNull
  public final TextView recordHome;

  @NonNull
  public final TextView recordLabel;

  @NonNull
  public final TextView scheduleDifficultyAway;

  @NonNull
  public final TextView scheduleDifficultyHome;

  @NonNull
  public final TextView scheduleDifficultyLabel;

  @NonNull
  public final TextView scoreAway;

  @NonNull
  public final TextView scoreHome;

  @NonNull
  public final TextView seriesHistoryDescription;

  @NonNull
  public final ImageView seriesHistoryIcon;

  /**
   * The field type is the Material ShapeableImageView, so the view under team_logo_away must be
   * that class or a subclass, or the assignment from findChildViewById in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView teamLogoAway;

  @NonNull
  public final ShapeableImageView teamLogoHome;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  @NonNull
  public final TextView teamOwnersAway;

  @NonNull
  public final TextView teamOwnersHome;

  @NonNull
  public final TextView vs;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores each argument as
   * given without checks of its own and relies on bind to pass only views it has found.
   */
  private FragmentScoringPreviewMarqueeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout awayTeam, @NonNull ImageView bigImage,
      @NonNull TextView coachRatingAway, @NonNull TextView coachRatingHome,
      @NonNull TextView coachRatingLabel, @NonNull ViewFlipper flipper,
      @NonNull LinearLayout goToSeriesHistory, @NonNull TextView illegalLineupAway,
      @NonNull TextView illegalLineupHome, @NonNull CircularProgressIndicator progressView,
      @NonNull TextView recordAway, @NonNull TextView recordHome, @NonNull TextView recordLabel,
      @NonNull TextView scheduleDifficultyAway, @NonNull TextView scheduleDifficultyHome,
      @NonNull TextView scheduleDifficultyLabel, @NonNull TextView scoreAway,
      @NonNull TextView scoreHome, @NonNull TextView seriesHistoryDescription,
      @NonNull ImageView seriesHistoryIcon, @NonNull ShapeableImageView teamLogoAway,
      @NonNull ShapeableImageView teamLogoHome, @NonNull TextView teamNameAway,
      @NonNull TextView teamNameHome, @NonNull TextView teamOwnersAway,
      @NonNull TextView teamOwnersHome, @NonNull TextView vs) {
    this.rootView = rootView;
    this.awayTeam = awayTeam;
    this.bigImage = bigImage;
    this.coachRatingAway = coachRatingAway;
    this.coachRatingHome = coachRatingHome;
    this.coachRatingLabel = coachRatingLabel;
    this.flipper = flipper;
    this.goToSeriesHistory = goToSeriesHistory;
    this.illegalLineupAway = illegalLineupAway;
    this.illegalLineupHome = illegalLineupHome;
    this.progressView = progressView;
    this.recordAway = recordAway;
    this.recordHome = recordHome;
    this.recordLabel = recordLabel;
    this.scheduleDifficultyAway = scheduleDifficultyAway;
    this.scheduleDifficultyHome = scheduleDifficultyHome;
    this.scheduleDifficultyLabel = scheduleDifficultyLabel;
    this.scoreAway = scoreAway;
    this.scoreHome = scoreHome;
    this.seriesHistoryDescription = seriesHistoryDescription;
    this.seriesHistoryIcon = seriesHistoryIcon;
    this.teamLogoAway = teamLogoAway;
    this.teamLogoHome = teamLogoHome;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
    this.teamOwnersAway = teamOwnersAway;
    this.teamOwnersHome = teamOwnersHome;
    this.vs = vs;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; the value is the same view that was passed
   * to bind, including the one created by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the root's layout attributes are not applied until the caller adds it somewhere with params
   * of its own.
   */
  @NonNull
  public static FragmentScoringPreviewMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringPreviewMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams are generated for the root, but attachToRoot is false
    // so the call returns the inflated root itself rather than the parent; when attaching is asked
    // for, it is done by hand below.
    View root = inflater.inflate(R.layout.fragment_scoring_preview_marquee, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static FragmentScoringPreviewMarqueeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the remaining
    // lookups, while a full pass returns from inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups run in alphabetical order of id, so when several views are missing only the first
      // is named; for example, with both coach_rating_home and score_away absent, id still holds
      // coach_rating_home when the break happens.
      id = R.id.away_team;
      LinearLayout awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.coach_rating_away;
      TextView coachRatingAway = ViewBindings.findChildViewById(rootView, id);
      if (coachRatingAway == null) {
        break missingId;
      }

      id = R.id.coach_rating_home;
      TextView coachRatingHome = ViewBindings.findChildViewById(rootView, id);
      if (coachRatingHome == null) {
        break missingId;
      }

      id = R.id.coach_rating_label;
      TextView coachRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (coachRatingLabel == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.go_to_series_history;
      LinearLayout goToSeriesHistory = ViewBindings.findChildViewById(rootView, id);
      if (goToSeriesHistory == null) {
        break missingId;
      }

      id = R.id.illegal_lineup_away;
      TextView illegalLineupAway = ViewBindings.findChildViewById(rootView, id);
      if (illegalLineupAway == null) {
        break missingId;
      }

      id = R.id.illegal_lineup_home;
      TextView illegalLineupHome = ViewBindings.findChildViewById(rootView, id);
      if (illegalLineupHome == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.record_away;
      TextView recordAway = ViewBindings.findChildViewById(rootView, id);
      if (recordAway == null) {
        break missingId;
      }

      id = R.id.record_home;
      TextView recordHome = ViewBindings.findChildViewById(rootView, id);
      if (recordHome == null) {
        break missingId;
      }

      id = R.id.record_label;
      TextView recordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordLabel == null) {
        break missingId;
      }

      id = R.id.schedule_difficulty_away;
      TextView scheduleDifficultyAway = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDifficultyAway == null) {
        break missingId;
      }

      id = R.id.schedule_difficulty_home;
      TextView scheduleDifficultyHome = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDifficultyHome == null) {
        break missingId;
      }

      id = R.id.schedule_difficulty_label;
      TextView scheduleDifficultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDifficultyLabel == null) {
        break missingId;
      }

      id = R.id.score_away;
      TextView scoreAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreAway == null) {
        break missingId;
      }

      id = R.id.score_home;
      TextView scoreHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreHome == null) {
        break missingId;
      }

      id = R.id.series_history_description;
      TextView seriesHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (seriesHistoryDescription == null) {
        break missingId;
      }

      id = R.id.series_history_icon;
      ImageView seriesHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesHistoryIcon == null) {
        break missingId;
      }

      id = R.id.team_logo_away;
      ShapeableImageView teamLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoAway == null) {
        break missingId;
      }

      id = R.id.team_logo_home;
      ShapeableImageView teamLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoHome == null) {
        break missingId;
      }

      id = R.id.team_name_away;
      TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (teamNameAway == null) {
        break missingId;
      }

      id = R.id.team_name_home;
      TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHome == null) {
        break missingId;
      }

      id = R.id.team_owners_away;
      TextView teamOwnersAway = ViewBindings.findChildViewById(rootView, id);
      if (teamOwnersAway == null) {
        break missingId;
      }

      id = R.id.team_owners_home;
      TextView teamOwnersHome = ViewBindings.findChildViewById(rootView, id);
      if (teamOwnersHome == null) {
        break missingId;
      }

      // This is the last of the 27 required lookups; once it passes, every argument given to the
      // constructor is non-null.
      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children have been found, so a root
      // of another type fails with a ClassCastException, and only when no child is missing.
      return new FragmentScoringPreviewMarqueeBinding((FrameLayout) rootView, awayTeam, bigImage,
          coachRatingAway, coachRatingHome, coachRatingLabel, flipper, goToSeriesHistory,
          illegalLineupAway, illegalLineupHome, progressView, recordAway, recordHome, recordLabel,
          scheduleDifficultyAway, scheduleDifficultyHome, scheduleDifficultyLabel, scoreAway,
          scoreHome, seriesHistoryDescription, seriesHistoryIcon, teamLogoAway, teamLogoHome,
          teamNameAway, teamNameHome, teamOwnersAway, teamOwnersHome, vs);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with, for example, id/coach_rating_home after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
