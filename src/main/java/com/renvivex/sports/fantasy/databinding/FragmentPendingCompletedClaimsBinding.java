/*
 * Binds the fragment_pending_completed_claims layout to a ViewFlipper and a ListRecyclerView.
 * inflate creates the tree and hands its root to bind. bind looks up flipper and then
 * recycler_view, and builds the binding only if both are found; otherwise it throws with the
 * resource name of the missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentPendingCompletedClaimsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform ViewFlipper; this binding never changes which child it shows and leaves that to
   * callers.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentPendingCompletedClaimsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipper, @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingCompletedClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingCompletedClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_completed_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingCompletedClaimsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // recycler_view is checked after flipper, so if both are missing the message names flipper.
      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPendingCompletedClaimsBinding((LinearLayout) rootView, flipper,
          recyclerView);
    }
    // The resource name replaces the raw integer id, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
