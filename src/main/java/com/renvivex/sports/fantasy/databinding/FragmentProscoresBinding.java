/*
 * Holds typed references to the fragment_proscores layout's swipe-refresh container, web view and
 * three image views, with a LinearLayout root behind getRoot. Either inflate overload creates the
 * view tree and hands it to bind, which can also wrap a tree inflated elsewhere. bind looks each
 * child up in field order and constructs the binding only when all five are present; otherwise it
 * throws, naming the first absent ID.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.FantasySwipeRefreshLayout;

public final class FragmentProscoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasySwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView webviewBack;

  @NonNull
  public final ImageView webviewForward;

  @NonNull
  public final ImageView webviewRefresh;

  private FragmentProscoresBinding(@NonNull LinearLayout rootView,
      @NonNull FantasySwipeRefreshLayout refreshLayout, @NonNull WebView webview,
      @NonNull ImageView webviewBack, @NonNull ImageView webviewForward,
      @NonNull ImageView webviewRefresh) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webview = webview;
    this.webviewBack = webviewBack;
    this.webviewForward = webviewForward;
    this.webviewRefresh = webviewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProscoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProscoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // stays manual, so addView runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_proscores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProscoresBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      FantasySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      // findChildViewById is generic, so a view with this ID but a different class fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_back;
      ImageView webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      id = R.id.webview_forward;
      ImageView webviewForward = ViewBindings.findChildViewById(rootView, id);
      if (webviewForward == null) {
        break missingId;
      }

      id = R.id.webview_refresh;
      ImageView webviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (webviewRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentProscoresBinding((LinearLayout) rootView, refreshLayout, webview,
          webviewBack, webviewForward, webviewRefresh);
    }
    // Example: refresh_layout and webview found but webview_back absent ends the search there, so
    // webview_forward and webview_refresh are never looked up, and the message names webview_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
