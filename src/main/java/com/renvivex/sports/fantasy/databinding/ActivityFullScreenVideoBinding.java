/*
 * Binds the full screen video layout, whose root is a FrameLayout, and gathers a SportsVideoView
 * together with a seek bar, an ad time text, an audio indicator image, a progress bar and a close
 * image. bind resolves the six children in the order of their IDs and throws a
 * NullPointerException with the resource name of the first one missing. The inflate overloads only
 * build the tree and delegate to bind. Only references are held, with no listeners or playback
 * state, so wiring the controls to the player is the caller's job.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_full_screen_video.
 */
public final class ActivityFullScreenVideoBinding implements ViewBinding {
  /**
   * Private, so callers reach the FrameLayout only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar activityFullScreenSeekBar;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final ImageView audioIndicator;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as SportsVideoView, so the layout's sports_video_view element must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final ImageView videoClose;

  private ActivityFullScreenVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar activityFullScreenSeekBar,
      @NonNull TextView adTimeRemaining,
      @NonNull ImageView audioIndicator,
      @NonNull ProgressBar progressBar,
      @NonNull SportsVideoView sportsVideoView,
      @NonNull ImageView videoClose) {
    this.rootView = rootView;
    this.activityFullScreenSeekBar = activityFullScreenSeekBar;
    this.adTimeRemaining = adTimeRemaining;
    this.audioIndicator = audioIndicator;
    this.progressBar = progressBar;
    this.sportsVideoView = sportsVideoView;
    this.videoClose = videoClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the root is added manually
    // after inflating with attach false.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order. For example, if audio_indicator and video_close are both
    // absent, the seek bar and the ad text pass, audio_indicator fails third, and video_close is
    // never checked.
    missingId: {
      id = R.id.activity_full_screen_seek_bar;
      SeekBar activityFullScreenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (activityFullScreenSeekBar == null) {
        break missingId;
      }

      id = R.id.ad_time_remaining;
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.audio_indicator;
      ImageView audioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
        break missingId;
      }

      id = R.id.video_close;
      ImageView videoClose = ViewBindings.findChildViewById(rootView, id);
      if (videoClose == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and any other root type fails with a
      // ClassCastException after all lookups succeed.
      return new ActivityFullScreenVideoBinding((FrameLayout) rootView, activityFullScreenSeekBar, adTimeRemaining, audioIndicator, progressBar, sportsVideoView, videoClose);
    }
    // getResourceName turns the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
