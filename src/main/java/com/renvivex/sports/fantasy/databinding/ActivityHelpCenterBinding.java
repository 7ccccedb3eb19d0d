/*
 * Turns the help-center layout into one object with a typed field for each view it needs. Either
 * inflate method builds the view tree from R.layout.activity_help_center and hands it to bind.
 * Callers that already hold an inflated tree can call bind directly. bind looks up each child by
 * id under the given root and reaches the private constructor only when all three lookups succeed.
 * If any lookup fails, it throws instead of returning a partial binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Typed handle to the views of R.layout.activity_help_center: toolbar, a progress bar and the support site's web view.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public fields hold views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView helpCenterWebview;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * left null.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull WebView helpCenterWebview, @NonNull LinearProgressIndicator progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.helpCenterWebview = helpCenterWebview;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still gives the root layout params suited to that
    // parent; attaching is left to the next step, so attachToParent true needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out it still names
    // the view that failed. Lookups run in a fixed order and the first miss wins: with no
    // progress_bar, the web view is found, id becomes R.id.progress_bar, and the code after the
    // block reports it.
    missingId: {
      id = R.id.help_center_webview;
      WebView helpCenterWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, helpCenterWebview, progressBar, toolbar);
    }
    // getResourceName gives the full name, of the form package:id/progress_bar, so the exception
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
