/*
 * Binds the header of a pending trade review, whose root is a FrameLayout rather than a
 * LinearLayout, and keeps its stat and team text views. Both inflate methods lead to bind. bind
 * finds the two views and throws a NullPointerException naming the first one that is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPendingReviewTradeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stat;

  @NonNull
  public final TextView team;

  private ListItemPendingReviewTradeHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stat, @NonNull TextView team) {
    this.rootView = rootView;
    this.stat = stat;
    this.team = team;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingReviewTradeHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingReviewTradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_review_trade_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingReviewTradeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stat is checked first, so a layout lacking both views reports stat, not team.
      id = R.id.stat;
      TextView stat = ViewBindings.findChildViewById(rootView, id);
      if (stat == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // Casting to FrameLayout means a layout whose root is any other type throws
      // ClassCastException here.
      return new ListItemPendingReviewTradeHeaderBinding((FrameLayout) rootView, stat, team);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
