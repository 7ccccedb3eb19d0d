/*
 * Gives typed access to the list_item_section_player_videos layout: a LinearLayout root containing
 * a RecyclerView for video cards and a title TextView. Both inflate paths end in bind, and bind
 * can also be called on a view inflated elsewhere. The binding is built only after each required
 * child has been found, so the public fields are never null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionPlayerVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fantasyVideoCards;

  @NonNull
  public final TextView title;

  private ListItemSectionPlayerVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fantasyVideoCards, @NonNull TextView title) {
    this.rootView = rootView;
    this.fantasyVideoCards = fantasyVideoCards;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionPlayerVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionPlayerVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_player_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionPlayerVideosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.fantasy_video_cards;
      RecyclerView fantasyVideoCards = ViewBindings.findChildViewById(rootView, id);
      if (fantasyVideoCards == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemSectionPlayerVideosBinding((LinearLayout) rootView, fantasyVideoCards,
          title);
    }
    // Reached only through a break, when id names the child that was not found. If
    // fantasy_video_cards and title were both absent, only fantasy_video_cards would be reported,
    // because lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
