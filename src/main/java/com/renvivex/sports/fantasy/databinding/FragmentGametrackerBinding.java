/*
 * Wraps the game-tracker layout, exposing its ad view, progress overlay, web view and an optional
 * refresh layout as final fields. inflate creates the view tree and passes it to bind, which looks
 * up the required views in order and throws a NullPointerException naming the first one it cannot
 * find.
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
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyAdView;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;

/**
 * Typed references to the views of R.layout.fragment_gametracker.
 */
public final class FragmentGametrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyAdView adView;

  @NonNull
  public final FrameLayout progress;

  /**
   * Unlike the other fields this may be null: bind stores whatever the lookup returns without
   * checking it.
   */
  @Nullable
  public final FantasySwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webview;

  private FragmentGametrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyAdView adView,
      @NonNull FrameLayout progress,
      @Nullable FantasySwipeRefreshLayout refreshLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGametrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater apply its layout params while attachment stays manual;
   * attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static FragmentGametrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gametracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGametrackerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can report which required view was
    // absent.
    missingId: {
      id = R.id.ad_view;
      FantasyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No null check follows, so an absent refresh layout neither stops the binding nor is
      // reported; id simply moves on to the web view.
      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentGametrackerBinding((ConstraintLayout) rootView, adView, progress, refreshLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
