/*
 * Binds the fragment_series_history layout, whose root is the app's RecyclerViewSwitcher, to three
 * required child views plus the root itself. Both inflate overloads pass the inflated root to
 * bind, which looks up loading, progress_view and recycler_view by id and builds the instance only
 * if all three are found. A missing child ends in a NullPointerException naming its id.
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
import com.renvivex.sports.fantasy.widget.RecyclerViewSwitcher;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSeriesHistoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerViewSwitcher rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; it is public under this name, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final RecyclerViewSwitcher switcher;

  private FragmentSeriesHistoryBinding(@NonNull RecyclerViewSwitcher rootView,
      @NonNull LinearLayout loading, @NonNull CircularProgressIndicator progressView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewSwitcher switcher) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RecyclerViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated switcher itself; when asked, it
    // is attached below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block exits early at the first null lookup, so, for example, a missing loading view is
    // reported even when progress_view and recycler_view are also absent.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The switcher is the root itself, so it is obtained by a cast rather than a child lookup
      // and can never be reported missing; a root of another type throws a ClassCastException here
      // instead.
      RecyclerViewSwitcher switcher = (RecyclerViewSwitcher) rootView;

      return new FragmentSeriesHistoryBinding((RecyclerViewSwitcher) rootView, loading,
          progressView, recyclerView, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
