/*
 * Binds the overall standings layout to a holder of four required views under a LinearLayout root:
 * an ad view, an empty-state view, a progress indicator and a recycler list. The inflate overloads
 * inflate without attaching and pass the root to bind. bind returns a holder only if all four IDs
 * resolve, and otherwise throws with the name of the first missing view.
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

public final class FragmentStandingsOverallBinding implements ViewBinding {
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

  private FragmentStandingsOverallBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStandingsOverallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_standings_overall, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsOverallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null, so missing both empty_container and
      // recycler_view reports only empty_container.
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
      if (adView == null) {
        id = R.id.ad_view;
        break missingId;
      }

      EmptyState emptyContainer = ViewBindings.findChildViewById(rootView, R.id.empty_container);
      if (emptyContainer == null) {
        id = R.id.empty_container;
        break missingId;
      }

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class that has all four views throws
      // ClassCastException here.
      return new FragmentStandingsOverallBinding((LinearLayout) rootView, adView, emptyContainer,
          progress, recyclerView);
    }
    // Looks up the full name, for example package:id/progress, for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
