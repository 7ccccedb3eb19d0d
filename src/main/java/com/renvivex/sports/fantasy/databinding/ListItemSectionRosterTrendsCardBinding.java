/*
 * Binds the list_item_section_roster_trends_card layout, whose root view is itself a
 * RosterTrendsCardView, and no children are looked up. bind only checks for null and casts, so
 * rootView and trendsCard end up as the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.RosterTrendsCardView;

public final class ListItemSectionRosterTrendsCardBinding implements ViewBinding {
  @NonNull
  private final RosterTrendsCardView rootView;

  @NonNull
  public final RosterTrendsCardView trendsCard;

  private ListItemSectionRosterTrendsCardBinding(@NonNull RosterTrendsCardView rootView,
      @NonNull RosterTrendsCardView trendsCard) {
    this.rootView = rootView;
    this.trendsCard = trendsCard;
  }

  @Override
  @NonNull
  public RosterTrendsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionRosterTrendsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionRosterTrendsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_roster_trends_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionRosterTrendsCardBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup runs that would otherwise fail. A null
    // root gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RosterTrendsCardView, or this cast throws ClassCastException. The same
    // reference is used for both fields below.
    RosterTrendsCardView trendsCard = (RosterTrendsCardView) rootView;

    return new ListItemSectionRosterTrendsCardBinding((RosterTrendsCardView) rootView, trendsCard);
  }
}
