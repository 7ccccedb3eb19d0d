/*
 * Binds the fragment_series_history_marquee layout, a ConstraintLayout root with seven required
 * children: two Spinners, two Material ShapeableImageViews and three TextViews. Either inflate
 * overload ends in bind. bind finds each child by id in alphabetical order and returns a binding
 * only when all seven exist, so every public field of a returned instance is non-null. If any is
 * missing, bind throws a NullPointerException naming the first id it did not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSeriesHistoryMarqueeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leadingTeam;

  /**
   * The left and right spinners and logos each have their own id; nothing in this class links a
   * spinner to a logo, and any pairing is up to the code that uses the binding.
   */
  @NonNull
  public final Spinner leftTeamSpinner;

  @NonNull
  public final Spinner rightTeamSpinner;

  @NonNull
  public final TextView scoresMessage;

  /**
   * These fields are typed as ShapeableImageView, so the layout must declare that class or a
   * subclass for each logo id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView teamLogoLeft;

  @NonNull
  public final ShapeableImageView teamLogoRight;

  @NonNull
  public final TextView vs;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private FragmentSeriesHistoryMarqueeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leadingTeam, @NonNull Spinner leftTeamSpinner,
      @NonNull Spinner rightTeamSpinner, @NonNull TextView scoresMessage,
      @NonNull ShapeableImageView teamLogoLeft, @NonNull ShapeableImageView teamLogoRight,
      @NonNull TextView vs) {
    this.rootView = rootView;
    this.leadingTeam = leadingTeam;
    this.leftTeamSpinner = leftTeamSpinner;
    this.rightTeamSpinner = rightTeamSpinner;
    this.scoresMessage = scoresMessage;
    this.teamLogoLeft = teamLogoLeft;
    this.teamLogoRight = teamLogoRight;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesHistoryMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesHistoryMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and attachToRoot is false, so the inflated
    // ConstraintLayout is returned; addView below attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_history_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesHistoryMarqueeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out with id still set to it; for example, if scores_message is absent,
    // leading_team and both spinners are found first and the message names scores_message.
    missingId: {
      id = R.id.leading_team;
      TextView leadingTeam = ViewBindings.findChildViewById(rootView, id);
      if (leadingTeam == null) {
        break missingId;
      }

      id = R.id.left_team_spinner;
      Spinner leftTeamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leftTeamSpinner == null) {
        break missingId;
      }

      id = R.id.right_team_spinner;
      Spinner rightTeamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightTeamSpinner == null) {
        break missingId;
      }

      id = R.id.scores_message;
      TextView scoresMessage = ViewBindings.findChildViewById(rootView, id);
      if (scoresMessage == null) {
        break missingId;
      }

      id = R.id.team_logo_left;
      ShapeableImageView teamLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoLeft == null) {
        break missingId;
      }

      id = R.id.team_logo_right;
      ShapeableImageView teamLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoRight == null) {
        break missingId;
      }

      // The id vs is also bound in FragmentScoringPreviewMarqueeBinding, but each binding searches
      // only under its own root.
      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups, so a root of the wrong
      // type fails with a ClassCastException rather than a missing-view error.
      return new FragmentSeriesHistoryMarqueeBinding((ConstraintLayout) rootView, leadingTeam,
          leftTeamSpinner, rightTeamSpinner, scoresMessage, teamLogoLeft, teamLogoRight, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
