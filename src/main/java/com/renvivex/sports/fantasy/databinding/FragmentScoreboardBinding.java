/*
 * Binds fragment_scoreboard, a ConstraintLayout root holding an ad view, an app bar, a toolbar, a
 * progress container and a WebView. inflate builds the tree and calls bind, which resolves the
 * five children one by one in field order. bind then either builds the binding or throws, naming
 * the first view it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;

/**
 * Typed references to the views of R.layout.fragment_scoreboard.
 */
public final class FragmentScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final WebView webview;

  private FragmentScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyAdView adView,
      @NonNull AppBarLayout appbar,
      @NonNull FrameLayout progress,
      @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root for bind, while parent still
    // supplies layout params. attachToParent true then adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching. A null result breaks out with id naming that
    // view, so a missing webview, the last one checked, is reported only after the other four have
    // been found.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast requires a ConstraintLayout at the top of fragment_scoreboard; otherwise
      // ClassCastException is thrown.
      return new FragmentScoreboardBinding((ConstraintLayout) rootView, adView, appbar, progress, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
