/*
 * Binds the fantasy videos section row: a LinearLayout root with a RecyclerView of video cards, a
 * more-link Button and a title TextView. inflate produces the view tree and hands it to bind. bind
 * finds the three children by id in the order cards, more link, title, and constructs the binding
 * only when none is missing, so every public field is non-null.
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

public final class ListItemSectionFantasyVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fantasyVideoCards;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final TextView title;

  private ListItemSectionFantasyVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fantasyVideoCards, @NonNull Button moreLink, @NonNull TextView title) {
    this.rootView = rootView;
    this.fantasyVideoCards = fantasyVideoCards;
    this.moreLink = moreLink;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionFantasyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionFantasyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, not parent; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_section_fantasy_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionFantasyVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips construction and carries the failing id out. If fantasy_video_cards is
    // missing, for example, the error names that id and the two later lookups never run.
    missingId: {
      id = R.id.fantasy_video_cards;
      RecyclerView fantasyVideoCards = ViewBindings.findChildViewById(rootView, id);
      if (fantasyVideoCards == null) {
        break missingId;
      }

      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ListItemSectionFantasyVideosBinding((LinearLayout) rootView, fantasyVideoCards,
          moreLink, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
