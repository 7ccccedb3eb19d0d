/*
 * Binds the live video section: a LinearLayout root with a title TextView and a
 * FantasyVideoCardView. inflate creates the layout and hands the root to bind. bind finds title,
 * then video_card, and constructs the binding only if both exist; the first missing one is
 * reported by resource name in a NullPointerException.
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

public final class ListItemSectionLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FantasyVideoCardView videoCard;

  private ListItemSectionLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull FantasyVideoCardView videoCard) {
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
  public static ListItemSectionLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root that bind needs; addView attaches it
    // afterwards, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_section_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionLiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If title is missing, video_card is never looked up and the error names title; if only
    // video_card is missing, id has moved on and the error names video_card.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_card;
      FantasyVideoCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSectionLiveVideoBinding((LinearLayout) rootView, title, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
