/*
 * Ties the fragment_player_news layout to typed fields, where the root is itself a ViewFlipper.
 * bind finds the four child views by id in nested order, wraps the empty and error includes in
 * their own binding types, and reuses the root as the viewFlipper field rather than looking it up.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;
import com.renvivex.sports.fantasy.widget.ListRecyclerView;

public final class FragmentPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final IncludeNoDataBinding empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final ListRecyclerView recyclerView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView, so getRoot and viewFlipper refer to one view.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentPlayerNewsBinding(@NonNull ViewFlipper rootView,
      @NonNull IncludeNoDataBinding empty, @NonNull ErrorViewBinding error,
      @NonNull ListRecyclerView recyclerView, @NonNull FantasySwipeRefreshLayout refreshLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; addView below attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty != null) {
        IncludeNoDataBinding binding_empty = IncludeNoDataBinding.bind(empty);
        // This layout names its error include error, not error_view as the avg-draft-position and
        // rankings layouts do, which is why the field is error.
        id = R.id.error;
        View error = ViewBindings.findChildViewById(rootView, id);
        if (error != null) {
          ErrorViewBinding binding_error = ErrorViewBinding.bind(error);
          id = R.id.recycler_view;
          ListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.refresh_layout;
            FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
              // findChildViewById searches only below the root, so the root itself cannot be found
              // by id; it is cast directly, which needs the layout's top element to be a
              // ViewFlipper.
              ViewFlipper viewFlipper = (ViewFlipper) rootView;
              return new FragmentPlayerNewsBinding((ViewFlipper) rootView, binding_empty,
                  binding_error, recyclerView, refreshLayout, viewFlipper);
            }
          }
        }
      }
    }
    // Reached when any nested check fails; id then holds the first missing view, such as
    // refresh_layout when the three before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
