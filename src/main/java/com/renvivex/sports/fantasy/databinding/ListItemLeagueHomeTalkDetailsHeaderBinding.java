/*
 * Builds typed references for the details header, either from a fresh inflation or from an
 * existing root view. bind looks up author, date, subject and summary in turn and throws a
 * NullPointerException with the first missing id. The private constructor runs only when all four
 * views were found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of list_item_league_home_talk_details_header (older app): a message's subject, author,
 * date and its body in a web view.
 */
public final class ListItemLeagueHomeTalkDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView subject;

  /**
   * Typed as WebView, not TextView, so content has to go in through WebView methods, since WebView
   * has no setText.
   */
  @NonNull
  public final WebView summary;

  private ListItemLeagueHomeTalkDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView author, @NonNull TextView date, @NonNull TextView subject, @NonNull WebView summary) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.subject = subject;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeTalkDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeTalkDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but leaves attaching to addView below, so inflate's
    // return value stays the header root.
    View root = inflater.inflate(R.layout.list_item_league_home_talk_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeTalkDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id gets a value only in the branch that breaks; that is enough for definite assignment,
    // because the throw is reached only through a break.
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

      TextView subject = ViewBindings.findChildViewById(rootView, R.id.subject);
      if (subject == null) {
        id = R.id.subject;
        break missingId;
      }

      WebView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
      if (summary == null) {
        id = R.id.summary;
        break missingId;
      }

      // A root whose class is not LinearLayout fails this cast with ClassCastException.
      return new ListItemLeagueHomeTalkDetailsHeaderBinding((LinearLayout) rootView, author, date, subject, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: com.renvivex.sports.fantasy:id/summary when the web view is the only view
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
