/*
 * Holds typed references to the fragment_review_trade layout's list and text input field, with a
 * LinearLayout root behind getRoot. The inflate overloads create the view tree and delegate to
 * bind, which resolves both children in order and throws, naming the first absent ID, before any
 * object is built.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentReviewTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText reviewTradeComment;

  private FragmentReviewTradeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText reviewTradeComment) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewTradeComment = reviewTradeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_review_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Lookups are confined to rootView's subtree, so other layouts using recycler_view do not
      // interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_trade_comment;
      TextInputEditText reviewTradeComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewTradeComment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new FragmentReviewTradeBinding((LinearLayout) rootView, recyclerView,
          reviewTradeComment);
    }
    // Example: list found but comment field absent leaves id at R.id.review_trade_comment, and
    // that name appears after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
