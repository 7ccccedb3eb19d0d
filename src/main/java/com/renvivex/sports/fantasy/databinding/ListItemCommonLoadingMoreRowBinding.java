/*
 * Gives typed access to a loading row: a FrameLayout root holding a single circular progress
 * indicator. Both inflate overloads finish in bind, which needs progress_bar below the root and
 * throws a NullPointerException naming it when it is absent.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.list_item_common_loading_more_row.
 */
public final class ListItemCommonLoadingMoreRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ListItemCommonLoadingMoreRowBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommonLoadingMoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommonLoadingMoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_common_loading_more_row, parent, false);
    // The view is added here rather than by the inflater, so the value handed to bind is the row
    // itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommonLoadingMoreRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ListItemCommonLoadingMoreRowBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one required view, this point is reached only when progress_bar is missing, so the
    // message always ends in id/progress_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
