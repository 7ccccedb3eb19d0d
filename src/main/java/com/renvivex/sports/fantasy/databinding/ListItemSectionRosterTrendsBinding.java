/*
 * Binds the list_item_section_roster_trends layout: a LinearLayout root with a more-link Button, a
 * RecyclerView of trend cards and a title TextView. Inflating and binding are split, so callers
 * can either inflate a fresh view or bind an existing one. Both routes check the children through
 * bind. The lookup order more_link, roster_trends_cards, title decides which ID is named when more
 * than one is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionRosterTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final RecyclerView rosterTrendsCards;

  @NonNull
  public final TextView title;

  private ListItemSectionRosterTrendsBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreLink, @NonNull RecyclerView rosterTrendsCards, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreLink = moreLink;
    this.rosterTrendsCards = rosterTrendsCards;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionRosterTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionRosterTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being handed to the inflater. This way
    // inflate always returns the new root and never the parent.
    View root = inflater.inflate(R.layout.list_item_section_roster_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionRosterTrendsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.roster_trends_cards;
      RecyclerView rosterTrendsCards = ViewBindings.findChildViewById(rootView, id);
      if (rosterTrendsCards == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point, so the LinearLayout cast is the last step
      // that can fail.
      return new ListItemSectionRosterTrendsBinding((LinearLayout) rootView, moreLink,
          rosterTrendsCards, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, which keeps the @NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
