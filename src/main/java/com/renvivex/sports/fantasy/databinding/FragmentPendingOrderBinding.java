/*
 * Binds the fragment_pending_order layout to text views for budget, order and team and to a
 * ListRecyclerView. bind looks these up in the order budget, order, recycler_view, team. It builds
 * the binding only when all four exist, and otherwise throws naming the first missing id.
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
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentPendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here budget is a TextView, while FragmentOnlineLiveAuctionDraftBinding binds the same
   * R.id.budget as a LinearLayout; ids are shared across layouts, and each binding's field type
   * comes from its own layout.
   */
  @NonNull
  public final TextView budget;

  @NonNull
  public final TextView order;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final TextView team;

  private FragmentPendingOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView budget,
      @NonNull TextView order, @NonNull ListRecyclerView recyclerView, @NonNull TextView team) {
    this.rootView = rootView;
    this.budget = budget;
    this.order = order;
    this.recyclerView = recyclerView;
    this.team = team;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.budget;
      // findChildViewById returns whatever view has this id under the root; the TextView type is
      // checked only by the cast at this assignment.
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPendingOrderBinding((LinearLayout) rootView, budget, order, recyclerView,
          team);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
