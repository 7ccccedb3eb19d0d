/*
 * Binds the fragment_power_rankings layout to four typed fields: an ad view, an empty-state view,
 * a progress indicator and a list, all under a LinearLayout root. The inflate overloads create the
 * tree and delegate to bind. bind stops at the first of the four ids it cannot find, and otherwise
 * returns a binding whose fields are all non-null.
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
import com.renvivex.sports.fantasy.view.EmptyState;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPowerRankingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPowerRankingsBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyAdView adView, @NonNull EmptyState emptyContainer,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so that the returned view is the layout root
    // rather than the parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_power_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerRankingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ad_view, empty_container, progress, recycler_view in that order; a break leaves
    // id naming the first one absent.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPowerRankingsBinding((LinearLayout) rootView, adView, emptyContainer,
          progress, recyclerView);
    }
    // The message carries the resource name, such as one ending in id/empty_container, rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
