/*
 * Gives typed access to the views of the draft management layout: a fragment container, a linear
 * progress indicator, a spinner and a toolbar under a CoordinatorLayout root. inflate inflates the
 * layout and forwards the root to bind. bind returns an instance only if all four children are
 * found in order. Otherwise it throws and names the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityManageDraftBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityManageDraftBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearProgressIndicator progressBar, @NonNull Spinner spinner,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done separately, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_manage_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDraftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its resource name is reported.
    final String missingId;
    // Holds the id of the current lookup so a failed one can be named.
    int id;

    // id: fragment_container
  id = R.id.fragment_container;
  // Each block wraps the remaining lookups; if fragment_container is missing, the break skips
  // progress_bar, spinner, toolbar and the return.
  check_fragment_container: {
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_fragment_container;
    }

    // id: progress_bar
  id = R.id.progress_bar;
  check_progress_bar: {
    // The progress view at this id must be a LinearProgressIndicator; a view of another class at
    // the same id would fail on this assignment rather than being reported as missing.
    LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_progress_bar;
    }

    // id: spinner
  id = R.id.spinner;
  check_spinner: {
    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
    if (spinner == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_spinner;
    }

    // id: toolbar
  id = R.id.toolbar;
  check_toolbar: {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      break check_toolbar;
    }

    // Runs only when all four views exist; the cast throws ClassCastException if the root is not a
    // CoordinatorLayout.
    return new ActivityManageDraftBinding((CoordinatorLayout) rootView, fragmentContainer,
        progressBar, spinner, toolbar);
  }
  }
  }
  }
    // Only reached by a break, after missingId holds the failing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
