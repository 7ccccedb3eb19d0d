package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding class for the layout file
 * {@link R.layout#include_loading}
 *
 * <p>
 * You can use {@link IncludeLoadingBinding#inflate(LayoutInflater)} or {@link IncludeLoadingBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link IncludeLoadingBinding#bind(View)} to bind to an existing view
 **/
public final class IncludeLoadingBinding implements ViewBinding {
  /**
   * Root of the layout. It is also exposed as the loading field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The View object with the ID:{@link R.id#loading}
   */
  @NonNull
  public final LinearLayout loading;

  /**
   * The View object with the ID:{@link R.id#progress_view}
   */
  @NonNull
  public final CircularProgressIndicator progressView;

  /**
   * Private. rootView and loading are always the same LinearLayout, passed by bind.
   */
  private IncludeLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading,
      @NonNull CircularProgressIndicator progressView) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeLoadingBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see IncludeLoadingBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeLoadingBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see IncludeLoadingBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so inflate returns the LinearLayout root for bind.
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link IncludeLoadingBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // The root carries R.id.loading, so it is cast rather than searched. A root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout loading = (LinearLayout) rootView;

    @NonNull CircularProgressIndicator progressView;
    int id = R.id.progress_view;
    // This is the only child lookup, so the error is raised inline instead of through a labeled
    // block.
    progressView = ViewBindings.findChildViewById(rootView, id);
    if (progressView == null) {
      // Reports a name like "com.renvivex.sports.fantasy:id/progress_view".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeLoadingBinding((LinearLayout) rootView, loading, progressView);
  }
}
