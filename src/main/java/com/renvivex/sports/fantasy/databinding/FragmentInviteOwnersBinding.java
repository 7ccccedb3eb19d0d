/*
 * Wraps the invite owners layout in typed fields for its progress bar and list under a FrameLayout
 * root. inflate builds R.layout.fragment_invite_owners and passes the root to bind. bind finds
 * both children by id, progress_bar first and then recycler_view, and throws a
 * NullPointerException naming the first one missing, so a returned instance always has both fields
 * set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentInviteOwnersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Typed as a plain RecyclerView, so the view with this id must be a RecyclerView or a subclass
   * of it, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInviteOwnersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOwnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOwnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the layout root and not the
    // parent. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_invite_owners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteOwnersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Example: with progress_bar absent, id holds R.id.progress_bar when the block is left, and
      // recycler_view is never looked up.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and fails with ClassCastException otherwise.
      return new FragmentInviteOwnersBinding((FrameLayout) rootView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
