/*
 * Wraps a row layout so callers can reach its datetime, text and title views and its container
 * through fields instead of id lookups. inflate builds the view and passes it to bind. bind finds
 * the three text views, reuses the root as newsContainer and constructs the binding.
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

public final class ListItemPlayerProfileNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetime;

  /**
   * Same object as the root returned by getRoot, because bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetime, @NonNull LinearLayout newsContainer, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.newsContainer = newsContainer;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below so the return value stays the
    // row root.
    View root = inflater.inflate(R.layout.list_item_player_profile_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileNewsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a LinearLayout throws ClassCastException here,
      // after datetime was found but before text and title are checked.
      LinearLayout newsContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemPlayerProfileNewsBinding((LinearLayout) rootView, datetime, newsContainer,
          text, title);
    }
    // Names whichever of datetime, text or title was absent first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
