/*
 * Binds fragment_segmented_controller_filter, a LinearLayout root holding a SegmentedController
 * and a toolbar. inflate builds the tree and passes the root to bind. bind finds the controller
 * and then the toolbar by ID, throwing with the ID of the first one absent; otherwise it wraps all
 * three views in the binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.SegmentedController;

public final class FragmentSegmentedControllerFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedController segmentedController;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentSegmentedControllerFilterBinding(@NonNull LinearLayout rootView, @NonNull SegmentedController segmentedController, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.segmentedController = segmentedController;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentedControllerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentedControllerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root rather than parent because attach is false, which bind needs;
    // parent only supplies layout params. attachToParent true adds the root by hand and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_segmented_controller_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentedControllerFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the failed one. If both views are absent,
    // only segmented_controller is named, because it is checked first.
    missingId: {
      id = R.id.segmented_controller;
      SegmentedController segmentedController = ViewBindings.findChildViewById(rootView, id);
      if (segmentedController == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentSegmentedControllerFilterBinding((LinearLayout) rootView, segmentedController, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
