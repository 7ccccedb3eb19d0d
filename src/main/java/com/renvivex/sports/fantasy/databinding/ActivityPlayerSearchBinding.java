/*
 * Binds a LinearLayout-rooted search screen: a toolbar, an EditText for the query, an ImageView
 * with id clear and a RecyclerView. inflate builds the tree and passes it to bind, which resolves
 * the four children by id and stores them in final fields. The binding only holds references and
 * attaches no listeners or adapters.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_player_search.
 */
public final class ActivityPlayerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once in bind, so a re-inflated layout needs a new binding.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPlayerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clear,
      @NonNull RecyclerView recyclerView,
      @NonNull EditText searchBox,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.clear = clear;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* attributes have no parent from which to
    // produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go clear, recycler_view, search_box, toolbar. If only toolbar is missing, the first
    // three succeed, id ends as R.id.toolbar, and the exception message names that entry.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlayerSearchBinding((LinearLayout) rootView, clear, recyclerView, searchBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
