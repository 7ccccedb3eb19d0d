/*
 * Binds a LinearLayout header made of four text views, an ImageView and a WebView for a summary.
 * bind checks the six children in the order author, caption, date, photo, subject, summary. It
 * builds the binding only when all are found, so every public field is non-null for the binding's
 * lifetime. Any missing child ends in a NullPointerException that names that child's id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * <p>Generated class for list_item_league_home_default_details_header
 */
public final class ListItemLeagueHomeDefaultDetailsHeaderBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView subject;

  /**
   * A WebView rather than a text view, but bind requires it just like the others.
   */
  @NonNull
  public final WebView summary;

  /**
   * Root plus six children, each assigned once; only bind constructs instances.
   */
  private ListItemLeagueHomeDefaultDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView author, @NonNull TextView caption, @NonNull TextView date,
      @NonNull ImageView photo, @NonNull TextView subject, @NonNull WebView summary) {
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
  public static ListItemLeagueHomeDefaultDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeDefaultDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself so bind can cast it; attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.list_item_league_home_default_details_header, parent,
        false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeDefaultDetailsHeaderBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before trying. For example, if author, caption and date exist but photo
    // does not, the block breaks with id at R.id.photo, and subject and summary are never looked
    // up.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.summary;
      WebView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new ListItemLeagueHomeDefaultDetailsHeaderBinding((LinearLayout) rootView, author,
          caption, date, photo, subject, summary);
    }
    // The resource name has the "package:type/entry" form, which identifies the missing child in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
