/*
 * Binds the list_item_section_transactions layout: a LinearLayout root with a more-link Button, a
 * title TextView and a RecyclerView of transaction cards. inflate creates the view, adds it to the
 * parent if asked, and passes it to bind. bind is the one place where the three children are
 * checked, in the order more_link, title, transactions_cards. Only a full set of found children
 * yields a binding; otherwise a NullPointerException names the first missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemSectionTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView transactionsCards;

  private ListItemSectionTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreLink, @NonNull TextView title,
      @NonNull RecyclerView transactionsCards) {
    this.rootView = rootView;
    this.moreLink = moreLink;
    this.title = title;
    this.transactionsCards = transactionsCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are ignored when the view is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionTransactionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transactions_cards;
      RecyclerView transactionsCards = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCards == null) {
        break missingId;
      }

      return new ListItemSectionTransactionsBinding((LinearLayout) rootView, moreLink, title,
          transactionsCards);
    }
    // getResourceName turns the int ID back into a readable name for the message. For example, a
    // missing title gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
