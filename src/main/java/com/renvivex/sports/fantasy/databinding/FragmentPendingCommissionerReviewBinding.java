/*
 * Binds the fragment_pending_commissioner_review layout to a ListRecyclerView and an included
 * no-data block. bind finds the block under the platform id android.R.id.empty and wraps it in
 * IncludeNoDataBinding. It then finds the recycler view. The first id that is not found ends
 * binding with a NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentPendingCommissionerReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included block; its root is the view found under android.R.id.empty.
   */
  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ListRecyclerView recyclerView;

  private FragmentPendingCommissionerReviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ListRecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingCommissionerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingCommissionerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_commissioner_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingCommissionerReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Uses the platform's android.R.id.empty rather than an app id, so the layout must give this
      // view @android:id/empty for the lookup to succeed.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new FragmentPendingCommissionerReviewBinding((LinearLayout) rootView, binding_empty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
