/*
 * Wraps the draft advice screen, a FrameLayout root holding a list, a message text, a retry button
 * and a circular progress indicator. Both inflate overloads end in bind, which resolves message,
 * progress_bar, recycler_view and retry_button in that order. bind throws a NullPointerException
 * naming the first one absent. The four public fields are final and non-null once a binding
 * exists, so callers can use them without null checks.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Typed handle to the views of R.layout.fragment_draft_advice: the article list with its message, retry button and progress bar.
 */
public final class FragmentDraftAdviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  private FragmentDraftAdviceBinding(@NonNull FrameLayout rootView, @NonNull TextView message, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the root is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, which bind needs.
    // Attaching happens on the next line only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_draft_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Declared as CircularProgressIndicator, so the view at progress_bar must be that class or a
      // subclass; a plain ProgressBar there would fail with ClassCastException at this assignment.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new FragmentDraftAdviceBinding((FrameLayout) rootView, message, progressBar, recyclerView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
