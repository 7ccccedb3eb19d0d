/*
 * Binds the list_item_section_player_news_card layout, whose FrameLayout root holds a
 * MaterialCardView and a LeagueHomePlayerUpdateView. Both inflate overloads lead into bind, which
 * finds both children by ID and only then builds the binding. Either both fields are set or no
 * object is returned. A missing child stops at the first gap in lookup order, news_card before
 * player_news, and shows up as a NullPointerException carrying that resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.LeagueHomePlayerUpdateView;
import com.google.android.material.card.MaterialCardView;

public final class ListItemSectionPlayerNewsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView newsCard;

  @NonNull
  public final LeagueHomePlayerUpdateView playerNews;

  private ListItemSectionPlayerNewsCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView newsCard, @NonNull LeagueHomePlayerUpdateView playerNews) {
    this.rootView = rootView;
    this.newsCard = newsCard;
    this.playerNews = playerNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionPlayerNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionPlayerNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attaching is asked for, it happens
    // through addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_section_player_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionPlayerNewsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.news_card;
      MaterialCardView newsCard = ViewBindings.findChildViewById(rootView, id);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.player_news;
      LeagueHomePlayerUpdateView playerNews = ViewBindings.findChildViewById(rootView, id);
      if (playerNews == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ListItemSectionPlayerNewsCardBinding((FrameLayout) rootView, newsCard, playerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
