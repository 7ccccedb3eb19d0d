/*
 * Wraps the completed-drafts layout so callers reach its error view, list and flipper through
 * final fields instead of ID lookups. Both inflate overloads hand the new view to bind, which
 * finds every required view and throws a NullPointerException naming the first absent ID rather
 * than returning a partial binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * Typed handle to the views of R.layout.fragment_draft_central_completed_drafts: the flipper between the completed drafts list and the error view.
 */
public final class FragmentDraftCentralCompletedDraftsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the incoming view to FrameLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built over the found error view, so its own children are reached through it
   * rather than through the bare view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentDraftCentralCompletedDraftsBinding(@NonNull FrameLayout rootView, @NonNull ErrorViewBinding errorView, @NonNull RecyclerView recyclerView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftCentralCompletedDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives that parent's layout params;
   * attaching is done by hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentDraftCentralCompletedDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_central_completed_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftCentralCompletedDraftsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID before searching, so breaking out leaves id on the view that was
    // missing: with the error view found but no recycler view, the message names the recycler view
    // ID.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentDraftCentralCompletedDraftsBinding((FrameLayout) rootView, binding_errorView, recyclerView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
