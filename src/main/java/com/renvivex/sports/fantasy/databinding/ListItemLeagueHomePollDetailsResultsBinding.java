/*
 * Wraps a poll details row with a LinearLayout root: author, date and subject text plus a poll
 * results group view. bind looks for author, date, poll_results and subject in turn. The first
 * missing one ends the search and is reported in a NullPointerException, so an instance always has
 * all four views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.polls.PollResultsGroupView;

/**
 * Holds the views of list_item_league_home_poll_details_results (older app): an answered poll's subject,
 * author, date and results.
 */
public final class ListItemLeagueHomePollDetailsResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  /**
   * Custom results view; bind only confirms that a view with this id exists and sets nothing on
   * it.
   */
  @NonNull
  public final PollResultsGroupView pollResults;

  @NonNull
  public final TextView subject;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private ListItemLeagueHomePollDetailsResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView author, @NonNull TextView date, @NonNull PollResultsGroupView pollResults, @NonNull TextView subject) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.pollResults = pollResults;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this row and not parent; addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.list_item_league_home_poll_details_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomePollDetailsResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only in the branch that breaks. The read after the block still compiles
    // because that code is reached only through a break, and each break is preceded by an
    // assignment.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      // If a view with this id exists but is not a PollResultsGroupView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      PollResultsGroupView pollResults = ViewBindings.findChildViewById(rootView, R.id.poll_results);
      if (pollResults == null) {
        id = R.id.poll_results;
        break missingId;
      }

      TextView subject = ViewBindings.findChildViewById(rootView, R.id.subject);
      if (subject == null) {
        id = R.id.subject;
        break missingId;
      }

      return new ListItemLeagueHomePollDetailsResultsBinding((LinearLayout) rootView, author, date, pollResults, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.renvivex.sports.fantasy:id/date when
    // date is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
