/*
 * Wraps the inflated fragment_draft_central_pending_drafts layout, whose root is a FrameLayout, in
 * typed references to its empty state, error view, progress bar, list and view switcher. The
 * inflate overloads build the tree and hand it to bind. bind resolves the children in a fixed
 * order, wraps the two included layouts in their own bindings, and throws on the first required
 * view it cannot find.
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

public final class FragmentDraftCentralPendingDraftsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ListRecyclerView recyclerView;

  /**
   * Found under the root by R.id.view_flipper; unlike the mock drafts binding, the root here is a
   * FrameLayout, not this view.
   */
  @NonNull
  public final RecyclerViewSwitcher viewFlipper;

  private FragmentDraftCentralPendingDraftsBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ErrorViewBinding errorView,
      @NonNull LinearProgressIndicator progressBar, @NonNull ListRecyclerView recyclerView,
      @NonNull RecyclerViewSwitcher viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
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
  public static FragmentDraftCentralPendingDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftCentralPendingDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.fragment_draft_central_pending_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftCentralPendingDraftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty state is looked up by the platform id android.R.id.empty rather than an app id,
      // so the layout must give that view the android namespace id.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // A missing include is reported under android:id/empty before its own binding is created.
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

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

      // The cast assumes the root view is a FrameLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentDraftCentralPendingDraftsBinding((FrameLayout) rootView, binding_empty,
          binding_errorView, progressBar, recyclerView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
