/*
 * Gives typed access to list_item_player_profile_video_card: a LinearLayout root with a title
 * TextView and a FantasyVideoCardView. inflate builds the layout, and bind looks up the title and
 * then the video card, throwing with the resource name of whichever is missing first.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView;

public final class ListItemPlayerProfileVideoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FantasyVideoCardView videoCard;

  /**
   * Private, so holders come only from bind, after both children are found.
   */
  private ListItemPlayerProfileVideoCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull FantasyVideoCardView videoCard) {
    this.rootView = rootView;
    this.title = title;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done afterwards by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileVideoCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_card;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under video_card throws ClassCastException here instead of the missing-view error.
      FantasyVideoCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ListItemPlayerProfileVideoCardBinding((LinearLayout) rootView, title, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
