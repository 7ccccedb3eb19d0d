/*
 * Binds fragment_search, a LinearLayout root holding an app bar, a search toolbar, an empty-state
 * container, a progress bar and a list. inflate builds the tree and passes its root to bind. bind
 * resolves the five children in the order the fields are declared and either constructs the
 * binding or throws, naming the first ID it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasySearchToolbar;

/**
 * Typed references to the views of R.layout.fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as FantasySearchToolbar, so the view under R.id.toolbar in this layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FantasySearchToolbar toolbar;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull FantasySearchToolbar toolbar,
      @NonNull LinearLayout emptyContainer,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attach is false and inflate returns the inflated
    // root for bind. attachToParent true attaches the root by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id names each view before it is searched for. A break therefore reports the first absent
    // one; if both progress and recycler_view are missing, only progress is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasySearchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, appbar, toolbar, emptyContainer, progress, recyclerView);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
