/*
 * Binds the list_item_section_transactions_card layout, whose MaterialCardView root holds three
 * included transaction rows. bind casts the root once for the card field. It then finds each
 * included row by ID and wraps it with ListItemLeagueHomeTransactionBinding.bind, so the result
 * holds three nested bindings. Rows are found strictly in order 1, 2, 3, and the first row whose
 * view is absent ends binding with a NullPointerException naming that ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemSectionTransactionsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView newsCard;

  @NonNull
  public final ListItemLeagueHomeTransactionBinding transaction1;

  @NonNull
  public final ListItemLeagueHomeTransactionBinding transaction2;

  @NonNull
  public final ListItemLeagueHomeTransactionBinding transaction3;

  private ListItemSectionTransactionsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView newsCard,
      @NonNull ListItemLeagueHomeTransactionBinding transaction1,
      @NonNull ListItemLeagueHomeTransactionBinding transaction2,
      @NonNull ListItemLeagueHomeTransactionBinding transaction3) {
    this.rootView = rootView;
    this.newsCard = newsCard;
    this.transaction1 = transaction1;
    this.transaction2 = transaction2;
    this.transaction3 = transaction3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionTransactionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionTransactionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_transactions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionTransactionsCardBinding bind(@NonNull View rootView) {
    // The root view itself is the news card; the three transaction rows are bound as includes.
    MaterialCardView newsCard = (MaterialCardView) rootView;

    // The cast above runs before any lookup. A root that is not a MaterialCardView therefore
    // throws ClassCastException before any row is checked.
    int id;
    missingId: {
      id = R.id.transaction_1;
      View transaction1 = ViewBindings.findChildViewById(rootView, id);
      if (transaction1 == null) {
        break missingId;
      }
      // Each row's nested binding is built as soon as its view is found, before the next row is
      // looked up.
      ListItemLeagueHomeTransactionBinding binding_transaction1 = ListItemLeagueHomeTransactionBinding.bind(transaction1);

      id = R.id.transaction_2;
      View transaction2 = ViewBindings.findChildViewById(rootView, id);
      if (transaction2 == null) {
        break missingId;
      }
      ListItemLeagueHomeTransactionBinding binding_transaction2 = ListItemLeagueHomeTransactionBinding.bind(transaction2);

      id = R.id.transaction_3;
      View transaction3 = ViewBindings.findChildViewById(rootView, id);
      if (transaction3 == null) {
        break missingId;
      }
      // If transaction_3 were missing, the nested bindings already made for rows 1 and 2 would be
      // dropped when control breaks out.
      ListItemLeagueHomeTransactionBinding binding_transaction3 = ListItemLeagueHomeTransactionBinding.bind(transaction3);

      // rootView and newsCard refer to the same view, once typed as the root and once as the
      // public field.
      return new ListItemSectionTransactionsCardBinding((MaterialCardView) rootView, newsCard,
          binding_transaction1, binding_transaction2, binding_transaction3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
