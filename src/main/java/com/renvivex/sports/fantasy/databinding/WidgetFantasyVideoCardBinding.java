/*
 * Gives typed access to the date, image and title views of the video card layout. inflate attaches
 * the layout's views to the supplied parent and then binds that parent, so the parent serves as
 * the root. bind requires all three IDs and throws naming the first one it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetFantasyVideoCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  private WidgetFantasyVideoCardBinding(@NonNull View rootView, @NonNull TextView videoDate,
      @NonNull ImageView videoImage, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoDate = videoDate;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFantasyVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked here because @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root adds the views to it. bind then searches parent, so the
    // inflater's return value is not needed.
    inflater.inflate(R.layout.widget_fantasy_video_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFantasyVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, a
    // missing video_image stops the search before video_title is looked up.
    missingId: {
      id = R.id.video_date;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_image;
      // A view with this ID that is not an ImageView causes a ClassCastException here rather than
      // the missing-ID message.
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new WidgetFantasyVideoCardBinding(rootView, videoDate, videoImage, videoTitle);
    }
    // This is only reached through a break. The resource name of the failed ID becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
