/*
 * Binds the profile game-log layout to typed views under a FrameLayout root: an included no-data
 * section, a progress indicator, a plain RecyclerView and a ViewFlipper. inflate builds the tree,
 * optionally attaches it, and always hands the root to bind. bind finds each child in a fixed
 * order and wraps the no-data view in its own binding class before storing it. It stops at the
 * first missing child with a NullPointerException that names it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentProfileGamelogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the include's binding rather than the view found under R.id.empty_view, unlike the other
   * fields, which hold views directly.
   */
  @NonNull
  public final IncludeNoDataBinding emptyView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentProfileGamelogBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding emptyView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileGamelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGamelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root so bind can cast it; if
    // attachment is requested, it follows by hand.
    View root = inflater.inflate(R.layout.fragment_profile_gamelog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGamelogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_emptyView = IncludeNoDataBinding.bind(emptyView);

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

      // Looked up last. If only this child is missing, the three earlier lookups have already
      // succeeded, and their results are dropped when the exception is thrown.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all four children are found; any other root type throws
      // ClassCastException.
      return new FragmentProfileGamelogBinding((FrameLayout) rootView, binding_emptyView,
          progressBar, recyclerView, viewFlipper);
    }
    // id still holds the ID whose lookup failed, so the message names that child, for example the
    // resource name of R.id.view_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
