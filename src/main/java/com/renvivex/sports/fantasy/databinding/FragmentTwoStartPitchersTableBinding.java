/*
 * Binds the fragment_two_start_pitchers_table layout's empty state, progress indicator and
 * RecyclerView to final fields under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up the three ids in order and either builds the object or throws,
 * naming the first id it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.EmptyState;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTwoStartPitchersTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyState emptyContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTwoStartPitchersTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyState emptyContainer, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoStartPitchersTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoStartPitchersTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_start_pitchers_table, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoStartPitchersTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // If progress exists but recycler_view does not, the first two checks pass and id is
      // R.id.recycler_view at the break.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTwoStartPitchersTableBinding((ConstraintLayout) rootView, emptyContainer,
          progress, recyclerView);
    }
    // getResourceName turns the int id into its full resource name, such as
    // "com.renvivex.sports.fantasy:id/recycler_view", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
