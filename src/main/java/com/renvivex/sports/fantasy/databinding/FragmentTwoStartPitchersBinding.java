/*
 * Binds the three views of the fragment_two_start_pitchers layout, rooted at a ConstraintLayout,
 * to final fields. inflate builds the tree, and bind finds each id under the root in order. bind
 * constructs the object only if all three exist; otherwise it throws with the first missing id's
 * name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.SegmentedController;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTwoStartPitchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SegmentedController segmentedController;

  private FragmentTwoStartPitchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyState emptyContainer, @NonNull CircularProgressIndicator progress,
      @NonNull SegmentedController segmentedController) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.segmentedController = segmentedController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoStartPitchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoStartPitchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_start_pitchers, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoStartPitchersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the message. With empty_container and progress both absent, the
      // first break happens here and only empty_container is reported.
      id = R.id.empty_container;
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.segmented_controller;
      SegmentedController segmentedController = ViewBindings.findChildViewById(rootView, id);
      if (segmentedController == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all three views were found.
      return new FragmentTwoStartPitchersBinding((ConstraintLayout) rootView, emptyContainer,
          progress, segmentedController);
    }
    // For a missing progress view the message ends with "com.renvivex.sports.fantasy:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without a result, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
