/*
 * Gives typed access to thirteen child views of a layout whose root is a ConstraintLayout. They
 * include a SportsVideoView, a VideoElapsedTimeBar, a progress indicator, a thumbnail, mute and
 * close containers, and title, status and time-remaining text. Both inflate overloads load the
 * layout and pass its root to bind. bind resolves the children one at a time in a fixed order and
 * builds the binding only when every lookup succeeds. The first missing ID stops the lookups and
 * is reported in a NullPointerException, so a binding that exists always has every field set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.VideoElapsedTimeBar;
import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final VideoElapsedTimeBar elapsedTimeBar;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final FrameLayout muteContainer;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final SportsVideoView videoView;

  /**
   * Private, so instances exist only once bind has found all thirteen views. The argument order
   * must match the order in which bind passes its locals.
   */
  private ViewVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull FrameLayout closeContainer,
      @NonNull VideoElapsedTimeBar elapsedTimeBar, @NonNull ConstraintLayout infoContainer,
      @NonNull FrameLayout muteContainer, @NonNull ImageView muteIcon,
      @NonNull CircularProgressIndicator progress, @NonNull TextView status,
      @NonNull ImageView thumbnail, @NonNull TextView timeRemaining, @NonNull TextView title,
      @NonNull CardView videoContainer, @NonNull SportsVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeContainer = closeContainer;
    this.elapsedTimeBar = elapsedTimeBar;
    this.infoContainer = infoContainer;
    this.muteContainer = muteContainer;
    this.muteIcon = muteIcon;
    this.progress = progress;
    this.status = status;
    this.thumbnail = thumbnail;
    this.timeRemaining = timeRemaining;
    this.title = title;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout root and not the parent.
    // Attaching is done by hand below, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPreviewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break out of the labeled block leaves it on the
    // view that failed. The order of lookups decides what gets reported. For example, if both
    // mute_icon and title are absent, the message names mute_icon, because it is checked first and
    // the later lookups never run.
    int id;
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.elapsed_time_bar;
      // The generic lookup is cast to the declared type on assignment. A view that has this ID but
      // is not a VideoElapsedTimeBar throws ClassCastException here instead of taking the
      // missing-ID path.
      VideoElapsedTimeBar elapsedTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeBar == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.mute_container;
      FrameLayout muteContainer = ViewBindings.findChildViewById(rootView, id);
      if (muteContainer == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // A null result only means no child carries this ID; a child with the ID but a different
      // type fails the cast instead.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The last lookup, so the binding is built only after this one also succeeds.
      SportsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself is never looked up by ID; it is cast directly and throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ViewVideoPreviewBinding((ConstraintLayout) rootView, closeButton, closeContainer,
          elapsedTimeBar, infoContainer, muteContainer, muteIcon, progress, status, thumbnail,
          timeRemaining, title, videoContainer, videoView);
    }
    // getResourceName gives the full resource name of the missing ID, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
