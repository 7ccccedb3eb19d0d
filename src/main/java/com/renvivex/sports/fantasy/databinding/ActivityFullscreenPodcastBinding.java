/*
 * Gives typed access to the four required views of the activity_fullscreen_podcast layout under a
 * FrameLayout root: the FullscreenMediaControls, a FrameLayout container, an ImageView and a
 * circular progress indicator. inflate creates the tree, and bind resolves the four ids in the
 * order controls, podcast_layout, podcast_photo, progress. bind returns a complete holder or
 * throws on the first id that is not found.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityFullscreenPodcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullscreenMediaControls controls;

  @NonNull
  public final FrameLayout podcastLayout;

  @NonNull
  public final ImageView podcastPhoto;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Private; instances come only from bind, with all four views already non-null.
   */
  private ActivityFullscreenPodcastBinding(@NonNull FrameLayout rootView,
      @NonNull FullscreenMediaControls controls, @NonNull FrameLayout podcastLayout,
      @NonNull ImageView podcastPhoto, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.controls = controls;
    this.podcastLayout = podcastLayout;
    this.podcastPhoto = podcastPhoto;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params; when attachToParent is true the
    // root is added afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fullscreen_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If controls is found but podcast_layout is not, id holds R.id.podcast_layout on exit and the
    // message names it; podcast_photo and progress are then never looked up.
    missingId: {
      id = R.id.controls;
      // Must resolve to a FullscreenMediaControls; another view type with this id throws
      // ClassCastException instead of the missing-view error.
      FullscreenMediaControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.podcast_layout;
      FrameLayout podcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastLayout == null) {
        break missingId;
      }

      id = R.id.podcast_photo;
      ImageView podcastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (podcastPhoto == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityFullscreenPodcastBinding((FrameLayout) rootView, controls, podcastLayout,
          podcastPhoto, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
