/*
 * Binds the reorder add/drop list item, which pairs a ComposeView with a priority TextView under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds compose_view, then
 * priority, and throws a NullPointerException naming the first one absent. Callers reach the
 * Compose content through composeView and the priority text through priority.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemReorderAddDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView priority;

  private ListItemReorderAddDropBinding(@NonNull final LinearLayout rootView,
      @NonNull final ComposeView composeView, @NonNull final TextView priority) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.priority = priority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReorderAddDropBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReorderAddDropBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This always inflates unattached. Passing a parent only gives the root matching layout params
    // until addView runs.
    final View root = inflater.inflate(R.layout.list_item_reorder_add_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReorderAddDropBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Since compose_view is looked up first, a layout missing both children reports compose_view
    // only.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      // This is reached only with both children found. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ListItemReorderAddDropBinding((LinearLayout) rootView, composeView, priority);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
