/*
 * Exposes the views of a power rankings header row, five text views and one image view, under a
 * LinearLayout root. bind checks them in the order author, caption, date, photo, subject, summary
 * and throws when one is absent. Both inflate overloads lead into bind, so the same checks apply
 * whether the row is inflated here or somewhere else.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of list_item_league_home_power_rankings_header (older app): the power rankings article
 * header.
 */
public final class ListItemLeagueHomePowerRankingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView date;

  /**
   * The only image view in the row; bind locates it and loads nothing into it.
   */
  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView summary;

  /**
   * Each parameter is stored unchanged; the fields are final, so a binding always refers to the
   * views found when it was created.
   */
  private ListItemLeagueHomePowerRankingsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView author, @NonNull TextView caption, @NonNull TextView date, @NonNull ImageView photo, @NonNull TextView subject, @NonNull TextView summary) {
    this.rootView = rootView;
    this.author = author;
    this.caption = caption;
    this.date = date;
    this.photo = photo;
    this.subject = subject;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomePowerRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomePowerRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_league_home_power_rankings_header, parent, false);
    // parent may be null only when attachToParent is false; otherwise this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomePowerRankingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every null check sets id before breaking, so the code after the block always has the id of
    // the first view that was not found.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      TextView caption = ViewBindings.findChildViewById(rootView, R.id.caption);
      if (caption == null) {
        id = R.id.caption;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      // If a view with id photo exists but is not an ImageView, this assignment throws
      // ClassCastException instead of the missing-view exception.
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }

      TextView subject = ViewBindings.findChildViewById(rootView, R.id.subject);
      if (subject == null) {
        id = R.id.subject;
        break missingId;
      }

      TextView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
      if (summary == null) {
        id = R.id.summary;
        break missingId;
      }

      // Reached only after all six lookups succeed; a root other than a LinearLayout fails this
      // cast.
      return new ListItemLeagueHomePowerRankingsHeaderBinding((LinearLayout) rootView, author, caption, date, photo, subject, summary);
    }
    // Example: a layout without caption and photo reports only
    // com.renvivex.sports.fantasy:id/caption, because the lookups stop at caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
