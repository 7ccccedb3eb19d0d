/*
 * Binds a row rooted at a ConstraintLayout with three required TextViews. bind resolves those
 * three by ID, then exposes the root a second time through the recyclerView field instead of
 * looking it up. As a result, recyclerView and getRoot() return the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemTieBreakerOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bidderBudget;

  @NonNull
  public final TextView bidderName;

  @NonNull
  public final TextView bidderOrder;

  /**
   * Not a separate child: bind assigns the root itself here, so changes made through this field
   * affect the whole row.
   */
  @NonNull
  public final ConstraintLayout recyclerView;

  private ListItemTieBreakerOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bidderBudget, @NonNull TextView bidderName, @NonNull TextView bidderOrder,
      @NonNull ConstraintLayout recyclerView) {
    this.rootView = rootView;
    this.bidderBudget = bidderBudget;
    this.bidderName = bidderName;
    this.bidderOrder = bidderOrder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTieBreakerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTieBreakerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the layout's top view, which bind relies on when
    // it reuses that view as recyclerView.
    View root = inflater.inflate(R.layout.list_item_tie_breaker_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTieBreakerOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bidder_budget;
      TextView bidderBudget = ViewBindings.findChildViewById(rootView, id);
      if (bidderBudget == null) {
        break missingId;
      }

      id = R.id.bidder_name;
      TextView bidderName = ViewBindings.findChildViewById(rootView, id);
      if (bidderName == null) {
        break missingId;
      }

      id = R.id.bidder_order;
      TextView bidderOrder = ViewBindings.findChildViewById(rootView, id);
      if (bidderOrder == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is the parameter itself. If it is not a
      // ConstraintLayout, this cast throws before any holder is built.
      ConstraintLayout recyclerView = (ConstraintLayout) rootView;

      return new ListItemTieBreakerOrderBinding((ConstraintLayout) rootView, bidderBudget,
          bidderName, bidderOrder, recyclerView);
    }
    // Reached only through a break above, so id is one of the three TextView IDs and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
