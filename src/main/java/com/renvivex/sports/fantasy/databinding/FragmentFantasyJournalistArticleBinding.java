/*
 * Binds the fragment_fantasy_journalist_article layout, which puts an app bar with toolbar, a
 * progress indicator, a content frame, a ComposeView and a WebView under a coordinator root.
 * Inflation always ends in bind, which resolves the six children in a fixed order. The binding is
 * built only when every lookup succeeds. The first lookup that returns null ends the search, and
 * its id is reported in a NullPointerException, so later views are not looked up in that case.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** A class used to access the fragment_fantasy_journalist_article layout */
public final class FragmentFantasyJournalistArticleBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot; the cast in bind makes a root that is not a CoordinatorLayout
   * fail with ClassCastException rather than with the missing-view exception.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final ComposeView composeView;

  @NonNull public final FrameLayout content;

  @NonNull public final CircularProgressIndicator progress;

  @NonNull public final FantasyCollapsibleToolbar toolbar;

  @NonNull public final WebView webview;

  private FragmentFantasyJournalistArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ComposeView composeView,
      @NonNull FrameLayout content, @NonNull CircularProgressIndicator progress,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.composeView = composeView;
    this.content = content;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFantasyJournalistArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyJournalistArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added only if asked, so bind sees the same root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_fantasy_journalist_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyJournalistArticleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run appbar, compose_view, content, progress, toolbar, webview; for example, a layout
    // lacking both content and webview gives a message naming content, since that lookup breaks
    // first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentFantasyJournalistArticleBinding((CoordinatorLayout) rootView, appbar,
          composeView, content, progress, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
