/*
 * Binds the media seekbar layout: a ConstraintLayout root with a current-time TextView, an
 * end-time TextView and a Material Slider. inflate builds the tree and passes its root to bind.
 * bind resolves the three children in that order and throws a NullPointerException naming the
 * first missing id. It never returns a binding with a null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.slider.Slider;

public final class ViewMediaSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  /**
   * This is a Material Slider, not an android.widget.SeekBar, so position and range go through
   * Slider's value API.
   */
  @NonNull
  public final Slider seekbar;

  private ViewMediaSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentTime,
      @NonNull TextView endTime, @NonNull Slider seekbar) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. If attachToParent is true, it is attached here by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_media_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing child records its id and breaks out, so later lookups are skipped. For example, an
    // absent end_time means seekbar is never searched.
    missingId: {
      TextView currentTime = ViewBindings.findChildViewById(rootView, R.id.current_time);
      if (currentTime == null) {
        id = R.id.current_time;
        break missingId;
      }

      TextView endTime = ViewBindings.findChildViewById(rootView, R.id.end_time);
      if (endTime == null) {
        id = R.id.end_time;
        break missingId;
      }

      // The result is cast to the local's type. If the view with id seekbar is not a Slider, the
      // assignment throws ClassCastException instead of yielding null.
      Slider seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        id = R.id.seekbar;
        break missingId;
      }

      return new ViewMediaSeekbarBinding((ConstraintLayout) rootView, currentTime, endTime,
          seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the recorded id is concatenated onto the fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
