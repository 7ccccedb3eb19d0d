/*
 * Binds a one-line row with a title TextView and a datapoint TextView under a ConstraintLayout
 * root. inflate builds R.layout.view_list_item_one_line_title_none_with_datapoint_16px and passes
 * its root to bind. bind finds both text views by ID, so callers can fill the label and its value
 * through the fields, and it throws with the missing ID's name if either is absent.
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

public final class ViewListItemOneLineTitleNoneWithDatapoint16pxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datapoint;

  @NonNull
  public final TextView title;

  private ViewListItemOneLineTitleNoneWithDatapoint16pxBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView datapoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.datapoint = datapoint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithDatapoint16pxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithDatapoint16pxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row root is returned; the row joins parent through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item_one_line_title_none_with_datapoint_16px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithDatapoint16pxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // datapoint is searched before title. If datapoint is absent, the block ends at once, the
    // message names datapoint, and title is never checked.
    missingId: {
      id = R.id.datapoint;
      TextView datapoint = ViewBindings.findChildViewById(rootView, id);
      if (datapoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new ViewListItemOneLineTitleNoneWithDatapoint16pxBinding((ConstraintLayout) rootView,
          datapoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
