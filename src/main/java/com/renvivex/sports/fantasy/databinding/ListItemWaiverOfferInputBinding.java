/*
 * Binds the waiver offer input row, a DataTableItemFrameLayout root holding minimum offer and
 * remaining budget TextViews and a TextInputLayout. inflate builds the row from the layout
 * resource and passes its root to bind, which looks up the three IDs in order below the root. The
 * first one absent is named in a NullPointerException; otherwise all three references are wrapped
 * with the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ListItemWaiverOfferInputBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final TextView minimumOffer;

  @NonNull
  public final TextView remainingBudget;

  @NonNull
  public final TextInputLayout textField;

  private ListItemWaiverOfferInputBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull TextView minimumOffer, @NonNull TextView remainingBudget,
      @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.minimumOffer = minimumOffer;
    this.remainingBudget = remainingBudget;
    this.textField = textField;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWaiverOfferInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWaiverOfferInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so bind receives the row root, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.list_item_waiver_offer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWaiverOfferInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks minimum_offer, remaining_budget, then textField; id holds the last one tried, which a
    // break leaves as the missing one.
    missingId: {
      id = R.id.minimum_offer;
      TextView minimumOffer = ViewBindings.findChildViewById(rootView, id);
      if (minimumOffer == null) {
        break missingId;
      }

      id = R.id.remaining_budget;
      TextView remainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (remainingBudget == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root is a DataTableItemFrameLayout.
      return new ListItemWaiverOfferInputBinding((DataTableItemFrameLayout) rootView, minimumOffer,
          remainingBudget, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
