/*
 * Wraps the inflated fragment_draft_central_mock_drafts layout in typed references to its error
 * view, list and refresh layout; the root of that layout is a ViewFlipper. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each required child in a fixed order and
 * throws on the first one it cannot find, so callers get either a complete binding or an
 * exception.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentDraftCentralMockDraftsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for this field.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentDraftCentralMockDraftsBinding(@NonNull ViewFlipper rootView,
      @NonNull ErrorViewBinding errorView, @NonNull ListRecyclerView recyclerView,
      @NonNull FantasySwipeRefreshLayout refreshLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftCentralMockDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftCentralMockDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params for the root, and adding
    // happens below. With attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_draft_central_mock_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftCentralMockDraftsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so when a lookup fails and the block is left early,
    // the message below names that missing view.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a ViewFlipper fails this cast with a ClassCastException instead of the
      // missing-view exception.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentDraftCentralMockDraftsBinding((ViewFlipper) rootView, binding_errorView,
          recyclerView, refreshLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
