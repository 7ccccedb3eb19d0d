/*
 * Holds typed references to the fragment_scores layout: a period spinner, the two containers
 * listed with it, a list and a swipe-refresh container, all under a RelativeLayout root. The
 * inflate overloads create the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves the five children in field order and builds the object only if
 * all are present; otherwise it throws with the first missing ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner periods;

  @NonNull
  public final FrameLayout periodsContainer;

  @NonNull
  public final LinearLayout periodsLayout;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  private FragmentScoresBinding(@NonNull RelativeLayout rootView, @NonNull Spinner periods,
      @NonNull FrameLayout periodsContainer, @NonNull LinearLayout periodsLayout,
      @NonNull ListRecyclerView recyclerView,
      @NonNull FantasySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.periods = periods;
    this.periodsContainer = periodsContainer;
    this.periodsLayout = periodsLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.periods;
      Spinner periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.periods_container;
      FrameLayout periodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodsContainer == null) {
        break missingId;
      }

      id = R.id.periods_layout;
      LinearLayout periodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById is generic, so a view with this ID that is not a ListRecyclerView fails
      // with ClassCastException here rather than reaching the missing-view path.
      ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails this cast.
      return new FragmentScoresBinding((RelativeLayout) rootView, periods, periodsContainer,
          periodsLayout, recyclerView, refreshLayout);
    }
    // Example: if periods is missing, the first check breaks immediately, none of the other four
    // IDs are looked up, and the message names periods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
