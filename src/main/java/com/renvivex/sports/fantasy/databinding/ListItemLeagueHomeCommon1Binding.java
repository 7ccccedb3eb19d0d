/*
 * Binds a RelativeLayout row made of three text views and a ShapeableImageView icon. inflate
 * builds the tree from list_item_league_home_common_1 and passes it to bind. bind looks up
 * by_line, headline, icon and short_summary in that order and builds the binding only when all
 * four exist. The first missing child stops the lookups, and its resource name goes into a
 * NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_league_home_common_1
 */
public final class ListItemLeagueHomeCommon1Binding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView byLine;

  @NonNull
  public final TextView headline;

  /**
   * Typed as ShapeableImageView; a view under R.id.icon of another type would throw
   * ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView shortSummary;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ListItemLeagueHomeCommon1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView byLine, @NonNull TextView headline, @NonNull ShapeableImageView icon,
      @NonNull TextView shortSummary) {
    this.rootView = rootView;
    this.byLine = byLine;
    this.headline = headline;
    this.icon = icon;
    this.shortSummary = shortSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the RelativeLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_league_home_common_1, parent, false);
    // A null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeCommon1Binding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // Order matters for the message: with both headline and icon absent, id stops at
    // R.id.headline, so only headline is reported.
    missingId: {
      id = R.id.by_line;
      TextView byLine = ViewBindings.findChildViewById(rootView, id);
      if (byLine == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.short_summary;
      TextView shortSummary = ViewBindings.findChildViewById(rootView, id);
      if (shortSummary == null) {
        break missingId;
      }

      // ClassCastException if the top view is not a RelativeLayout.
      return new ListItemLeagueHomeCommon1Binding((RelativeLayout) rootView, byLine, headline, icon,
          shortSummary);
    }
    // Reached only through a break, so id always holds the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
