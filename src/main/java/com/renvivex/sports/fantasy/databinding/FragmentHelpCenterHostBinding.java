/*
 * Wraps the help center host layout: app bar, collapsible toolbar, circular progress indicator and
 * web view, all required. The inflate overloads build the view tree and funnel it into bind, which
 * finds the four views in a fixed order and either returns a complete binding or throws a
 * NullPointerException whose message carries the first missing view's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

/**
 * Binds R.layout.fragment_help_center_host.
 */
public final class FragmentHelpCenterHostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Required like the others; a layout without the progress_bar ID fails in bind rather than
   * leaving this null.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentHelpCenterHostBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CircularProgressIndicator progressBar, @NonNull FantasyCollapsibleToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when asked; the
   * single-argument overload reaches here with a null parent and false.
   */
  @NonNull
  public static FragmentHelpCenterHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_center_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterHostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the cast requires a CoordinatorLayout root.
      return new FragmentHelpCenterHostBinding((CoordinatorLayout) rootView, appbar, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
