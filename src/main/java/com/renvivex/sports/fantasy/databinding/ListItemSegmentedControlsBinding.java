/*
 * Binds a list item whose frame root holds a single SegmentedControls widget. inflate loads the
 * layout and delegates to bind. bind finds the widget by id and throws a NullPointerException
 * naming that id if it is absent. A returned binding therefore always carries a non-null
 * segmentedControls.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.SegmentedControls;

public final class ListItemSegmentedControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedControls segmentedControls;

  private ListItemSegmentedControlsBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedControls segmentedControls) {
    this.rootView = rootView;
    this.segmentedControls = segmentedControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root for that container.
    // addView below attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.list_item_segmented_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSegmentedControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the exception after the block can name it if the
      // widget is missing.
      id = R.id.segmentedControls;
      SegmentedControls segmentedControls = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControls == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new ListItemSegmentedControlsBinding((FrameLayout) rootView, segmentedControls);
    }
    // Only a failed lookup reaches this line, so id here is R.id.segmentedControls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
