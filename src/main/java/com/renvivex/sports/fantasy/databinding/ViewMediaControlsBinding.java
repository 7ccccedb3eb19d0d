/*
 * Binds the media controls layout: a ConstraintLayout root with three ImageViews for forward,
 * play/pause and rewind. Both inflate overloads funnel into bind. bind finds each control by id
 * and either returns a binding holding all three or throws, naming the first id it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewMediaControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView rewind;

  /**
   * The constructor is private, so bind is the only way to create a binding, and it passes only
   * references it has already checked for null.
   */
  private ViewMediaControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView forward,
      @NonNull ImageView playPause, @NonNull ImageView rewind) {
    this.rootView = rootView;
    this.forward = forward;
    this.playPause = playPause;
    this.rewind = rewind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_controls, parent, false);
    // The inflate call above never attaches. This branch attaches manually and assumes parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaControlsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order forward, play_pause, rewind. If both play_pause and rewind are
    // missing, the exception names only play_pause.
    missingId: {
      ImageView forward = ViewBindings.findChildViewById(rootView, R.id.forward);
      if (forward == null) {
        id = R.id.forward;
        break missingId;
      }

      ImageView playPause = ViewBindings.findChildViewById(rootView, R.id.play_pause);
      if (playPause == null) {
        id = R.id.play_pause;
        break missingId;
      }

      ImageView rewind = ViewBindings.findChildViewById(rootView, R.id.rewind);
      if (rewind == null) {
        id = R.id.rewind;
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is another type.
      return new ViewMediaControlsBinding((ConstraintLayout) rootView, forward, playPause, rewind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
