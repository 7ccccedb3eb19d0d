/*
 * Binds a one-line row whose LinearLayout root holds three TextViews: max, min and title. inflate
 * builds R.layout.view_list_item_one_line_title_none_with_min_max_16px and passes the root to
 * bind. bind looks up the three views in a fixed order and throws with the first missing one's
 * resource name. On success the binding holds all three views for callers to fill.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewListItemOneLineTitleNoneWithMinMax16pxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView title;

  /**
   * Only stores references; bind supplies them in the order max, min, title, matching the
   * parameters.
   */
  private ViewListItemOneLineTitleNoneWithMinMax16pxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView max, @NonNull TextView min, @NonNull TextView title) {
    this.rootView = rootView;
    this.max = max;
    this.min = min;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithMinMax16pxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithMinMax16pxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the row rather than the parent; parent
    // only supplies layout params, and the row is added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item_one_line_title_none_with_min_max_16px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemOneLineTitleNoneWithMinMax16pxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run max, then min, then title. If max is found but min is absent, id holds R.id.min
    // when the block ends, the message names min, and title is not searched.
    missingId: {
      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails at
      // this cast with ClassCastException.
      return new ViewListItemOneLineTitleNoneWithMinMax16pxBinding((LinearLayout) rootView, max,
          min, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
