/*
 * Binds a poll question layout: three text views, a RadioGroup of answers and a vote Button under
 * a LinearLayout root. bind looks up author, date, poll_answers, subject and vote_button in that
 * order. It builds the binding only when all five exist, so callers can use every field without
 * null checks. The first absent child is named in a NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_league_home_poll_details_question
 */
public final class ListItemLeagueHomePollDetailsQuestionBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  /**
   * RadioGroup under R.id.poll_answers; the binding holds the group but none of the buttons inside
   * it.
   */
  @NonNull
  public final RadioGroup pollAnswers;

  @NonNull
  public final TextView subject;

  /**
   * A Button found as a child, unlike ListItemLeagueHomeButtonBinding, where the Button is the
   * root.
   */
  @NonNull
  public final Button voteButton;

  /**
   * Called only from bind, once all five children are known to be non-null.
   */
  private ListItemLeagueHomePollDetailsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView author, @NonNull TextView date, @NonNull RadioGroup pollAnswers,
      @NonNull TextView subject, @NonNull Button voteButton) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.pollAnswers = pollAnswers;
    this.subject = subject;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's LinearLayout so bind can cast
    // it.
    View root = inflater.inflate(R.layout.list_item_league_home_poll_details_question, parent,
        false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsQuestionBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // For example, if subject is missing, author, date and poll_answers resolve first, then id is
    // set to R.id.subject and the block breaks; vote_button is never checked.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.poll_answers;
      RadioGroup pollAnswers = ViewBindings.findChildViewById(rootView, id);
      if (pollAnswers == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.vote_button;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ListItemLeagueHomePollDetailsQuestionBinding((LinearLayout) rootView, author, date,
          pollAnswers, subject, voteButton);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
