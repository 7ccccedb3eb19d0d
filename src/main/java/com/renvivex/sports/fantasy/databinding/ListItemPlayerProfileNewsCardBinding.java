/*
 * Binds a layout whose root LinearLayout is exposed as newsCard and whose single required child,
 * news_card_items, is a LinearLayout callers can fill. bind needs no labeled block, because only
 * one lookup can fail.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerProfileNewsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout newsCard;

  /**
   * The only child found by id. A view of another type under that id would throw
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout newsCardItems;

  private ListItemPlayerProfileNewsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newsCard, @NonNull LinearLayout newsCardItems) {
    this.rootView = rootView;
    this.newsCard = newsCard;
    this.newsCardItems = newsCardItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching it with addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileNewsCardBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root that is not a LinearLayout fails before news_card_items is
    // searched.
    LinearLayout newsCard = (LinearLayout) rootView;

    int id = R.id.news_card_items;
    LinearLayout newsCardItems = ViewBindings.findChildViewById(rootView, id);
    // When the child is absent, the message carries the full resource name of news_card_items.
    if (newsCardItems == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemPlayerProfileNewsCardBinding((LinearLayout) rootView, newsCard, newsCardItems);
  }
}
