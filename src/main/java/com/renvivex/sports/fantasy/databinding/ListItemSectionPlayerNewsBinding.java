/*
 * Binds the list_item_section_player_news layout to typed fields: a Button, a RecyclerView and a
 * title TextView under a LinearLayout root. Callers can inflate the layout through either inflate
 * overload, and both end in bind. Callers can also pass an already-inflated view to bind directly.
 * bind finds every required child before it builds the object, so a constructed binding never
 * holds a null field. The first child it cannot find stops binding with a NullPointerException
 * that names that ID.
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

public final class ListItemSectionPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final RecyclerView playerNewsCards;

  @NonNull
  public final TextView title;

  private ListItemSectionPlayerNewsBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreLink, @NonNull RecyclerView playerNewsCards, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreLink = moreLink;
    this.playerNewsCards = playerNewsCards;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while attaching is left to the explicit addView below. If attachToParent is true and
    // parent is null, addView fails.
    View root = inflater.inflate(R.layout.list_item_section_player_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionPlayerNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.player_news_cards;
      RecyclerView playerNewsCards = ViewBindings.findChildViewById(rootView, id);
      if (playerNewsCards == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException after all children were found.
      return new ListItemSectionPlayerNewsBinding((LinearLayout) rootView, moreLink,
          playerNewsCards, title);
    }
    // id still holds the ID whose lookup failed. For example, if more_link is missing, the message
    // ends with a resource name of the form package:id/more_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
