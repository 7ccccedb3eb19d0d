/*
 * Gives typed access to the fragment_advice_article layout: a CoordinatorLayout root and nine
 * views found inside it, including a WebView, a VideoPreviewView and the LinearLayout holding it.
 * inflate creates the hierarchy and defers to bind, which looks the nine views up by id in
 * declaration order and builds an instance only when all are found. Any missing view makes bind
 * throw, so a returned binding never holds a null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.VideoPreviewView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAdviceArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final VideoPreviewView stickyVideo;

  @NonNull
  public final LinearLayout stickyVideoContainer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller, and it passes views it has already checked, so the
   * constructor stores them without checks.
   */
  private FragmentAdviceArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout content,
      @NonNull LinearLayout contentContainer, @NonNull View divider,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull VideoPreviewView stickyVideo, @NonNull LinearLayout stickyVideoContainer,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.progressIndicator = progressIndicator;
    this.stickyVideo = stickyVideo;
    this.stickyVideoContainer = stickyVideoContainer;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragmentAdviceArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call so the inflated root, not parent, comes
    // back to be bound; parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_advice_article, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; the view is added
    // before bind, so it stays in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sticky_video;
      VideoPreviewView stickyVideo = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideo == null) {
        break missingId;
      }

      id = R.id.sticky_video_container;
      LinearLayout stickyVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideoContainer == null) {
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

      // The cast to CoordinatorLayout throws ClassCastException if the bound hierarchy's root has
      // another type.
      return new FragmentAdviceArticleBinding((CoordinatorLayout) rootView, appbar, content,
          contentContainer, divider, progressIndicator, stickyVideo, stickyVideoContainer, toolbar,
          webview);
    }
    // Converts the id left in id after the break into its resource name for the message;
    // getResourceName throws Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
