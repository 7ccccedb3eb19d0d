/*
 * Holds typed references to the views of the fantasy advice videos layout, so callers don't repeat
 * id lookups. An instance comes from inflate, which builds R.layout.fragment_fantasy_advice_videos
 * and passes its root to bind, or from bind used directly on a tree already inflated from that
 * layout. bind looks up four required children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so every public field is non-null once an instance exists.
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
import com.renvivex.sports.fantasy.widget.ListRecyclerView;
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentFantasyAdviceVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  /**
   * Found as a child by id, so this is a separate view from the FrameLayout root returned by
   * getRoot().
   */
  @NonNull
  public final RecyclerViewSwitcher viewFlipper;

  private FragmentFantasyAdviceVideosBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull LinearProgressIndicator progressBar,
      @NonNull ListRecyclerView recyclerView, @NonNull RecyclerViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFantasyAdviceVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached,
    // so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyAdviceVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: the parent only supplies layout parameters, and
    // the add happens below. That way the view handed to bind is the layout's own root; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_fantasy_advice_videos, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyAdviceVideosBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      View empty;
      id = android.R.id.empty;
      // The empty-state include uses the platform id android.R.id.empty. Its view is wrapped in a
      // nested IncludeNoDataBinding before the other lookups run.
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      RecyclerViewSwitcher viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentFantasyAdviceVideosBinding((FrameLayout) rootView, binding_empty,
          progressBar, recyclerView, viewFlipper);
    }
    // Example: if recycler_view is absent, id still holds R.id.recycler_view when the block is
    // left, so the message names that resource. view_flipper is never checked in that case, even
    // if it is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
