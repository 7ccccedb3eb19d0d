/*
 * Binds the fantasy trends card on a player profile, whose root MaterialCardView contains a title
 * and a FantasyTrendsView chart. inflate creates the layout and calls bind, which reuses the root
 * as the card and looks up the two children by ID. The chart is only located here; no data is set
 * on it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyTrendsView;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileFantasyTrendsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FantasyTrendsView trendsChart;

  private ListItemPlayerProfileFantasyTrendsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView title,
      @NonNull FantasyTrendsView trendsChart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.title = title;
    this.trendsChart = trendsChart;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileFantasyTrendsCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileFantasyTrendsCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card detached during inflation; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.list_item_player_profile_fantasy_trends_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileFantasyTrendsCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The root is treated as the card, so this cast must succeed before either child is looked
      // up.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // title is checked before trends_chart. If both are missing, only title is named in the
      // exception.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trends_chart;
      FantasyTrendsView trendsChart = ViewBindings.findChildViewById(rootView, id);
      if (trendsChart == null) {
        break missingId;
      }

      // cardView and rootView point to the same view, so either can be used to style the card.
      return new ListItemPlayerProfileFantasyTrendsCardBinding((MaterialCardView) rootView, cardView,
          title, trendsChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
