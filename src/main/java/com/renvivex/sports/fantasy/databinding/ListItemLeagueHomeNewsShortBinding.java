/*
 * Binds a LinearLayout row with a NumericBadge, four text views and an ImageView icon. Both
 * inflate overloads end in bind, which finds badge, by_line, commish_message, headline, icon and
 * short_summary in that order and passes them to the private constructor. No binding is returned
 * unless all six are present. The first missing child is named in the thrown NullPointerException.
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
import com.renvivex.sports.fantasy.widget.badge.NumericBadge;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_league_home_news_short
 */
public final class ListItemLeagueHomeNewsShortBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * NumericBadge found under R.id.badge; bind looks it up first.
   */
  @NonNull
  public final NumericBadge badge;

  @NonNull
  public final TextView byLine;

  @NonNull
  public final TextView commishMessage;

  @NonNull
  public final TextView headline;

  /**
   * A plain ImageView here, while ListItemLeagueHomeCommon1Binding types the same R.id.icon as
   * ShapeableImageView; each binding assigns the lookup result to its own layout's type.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView shortSummary;

  /**
   * Parameters follow the same order as the lookups in bind.
   */
  private ListItemLeagueHomeNewsShortBinding(@NonNull LinearLayout rootView,
      @NonNull NumericBadge badge, @NonNull TextView byLine, @NonNull TextView commishMessage,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull TextView shortSummary) {
    this.rootView = rootView;
    this.badge = badge;
    this.byLine = byLine;
    this.commishMessage = commishMessage;
    this.headline = headline;
    this.icon = icon;
    this.shortSummary = shortSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeNewsShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeNewsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so root is the row's LinearLayout, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_item_league_home_news_short, parent, false);
    // Attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeNewsShortBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // For example, if only commish_message is missing, badge and by_line are found, then id
    // becomes R.id.commish_message and the block breaks there; headline, icon and short_summary
    // are never looked up.
    missingId: {
      id = R.id.badge;
      NumericBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.by_line;
      TextView byLine = ViewBindings.findChildViewById(rootView, id);
      if (byLine == null) {
        break missingId;
      }

      id = R.id.commish_message;
      TextView commishMessage = ViewBindings.findChildViewById(rootView, id);
      if (commishMessage == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.short_summary;
      TextView shortSummary = ViewBindings.findChildViewById(rootView, id);
      if (shortSummary == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new ListItemLeagueHomeNewsShortBinding((LinearLayout) rootView, badge, byLine,
          commishMessage, headline, icon, shortSummary);
    }
    // Runs only after a break, with id naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
