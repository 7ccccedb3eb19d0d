/*
 * Keeps references to the pick and year text views of one draft-pick entry in a pending trade
 * review, so they can be set without repeated lookups. inflate builds the layout and always
 * finishes in bind. bind resolves both views and throws if either is absent.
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

public final class ListItemPendingReviewDraftPickTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pick;

  @NonNull
  public final TextView year;

  private ListItemPendingReviewDraftPickTradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pick, @NonNull TextView year) {
    this.rootView = rootView;
    this.pick = pick;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingReviewDraftPickTradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingReviewDraftPickTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the entry's own root with layout params
    // fitted to the container. An attachToParent of true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.list_item_pending_review_draft_pick_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingReviewDraftPickTradeBinding bind(@NonNull View rootView) {
    int id;
    // pick is checked before year, so when both are missing the exception names pick.
    missingId: {
      id = R.id.pick;
      TextView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout.
      return new ListItemPendingReviewDraftPickTradeBinding((LinearLayout) rootView, pick, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
