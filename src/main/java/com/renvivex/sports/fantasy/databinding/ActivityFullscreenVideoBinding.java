/*
 * Gives typed access to the five required views of the activity_fullscreen_video layout under a
 * FrameLayout root: the FullscreenMediaControls, a progress indicator, a FrameLayout container, an
 * ImageView and a video view. It mirrors the podcast binding, reusing the controls and progress
 * ids, with video_layout, video_photo and video_view in place of the podcast ids. inflate builds
 * the tree, and bind resolves each id in a fixed order. bind returns a complete holder or throws a
 * NullPointerException that names the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FullscreenMediaControls;
import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityFullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullscreenMediaControls controls;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final SportsVideoView videoView;

  /**
   * Reached only from bind, once all five lookups succeed.
   */
  private ActivityFullscreenVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FullscreenMediaControls controls, @NonNull CircularProgressIndicator progress,
      @NonNull FrameLayout videoLayout, @NonNull ImageView videoPhoto,
      @NonNull SportsVideoView videoView) {
    this.rootView = rootView;
    this.controls = controls;
    this.progress = progress;
    this.videoLayout = videoLayout;
    this.videoPhoto = videoPhoto;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.controls;
      FullscreenMediaControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_photo;
      ImageView videoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoPhoto == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Typed as the video library's SportsVideoView; a view of another class with this id fails
      // with ClassCastException rather than with the missing-view message.
      SportsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityFullscreenVideoBinding((FrameLayout) rootView, controls, progress,
          videoLayout, videoPhoto, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
