/*
 * Gives typed access to a layout whose CoordinatorLayout root holds a HorizontalScrollView named
 * scroll and a LinearLayout named content. The root is also exposed a second time as
 * toggleFilterGroupContainer. Both inflate overloads end in bind, which looks up content and then
 * scroll and stops at the first one missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewToggleFilterGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final CoordinatorLayout toggleFilterGroupContainer;

  private ViewToggleFilterGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull HorizontalScrollView scroll,
      @NonNull CoordinatorLayout toggleFilterGroupContainer) {
    this.rootView = rootView;
    this.content = content;
    this.scroll = scroll;
    this.toggleFilterGroupContainer = toggleFilterGroupContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for inflation, but attachToRoot stays false so that root is the layout
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_toggle_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleFilterGroupBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so breaking out of the labeled block reports the right view. If
    // content is found and scroll is not, the message names scroll. If content is missing, scroll
    // is never looked up.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The container is not looked up by ID; it is the root cast again.
      // toggleFilterGroupContainer and getRoot() therefore return the same object, and this cast
      // throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout toggleFilterGroupContainer = (CoordinatorLayout) rootView;

      return new ViewToggleFilterGroupBinding((CoordinatorLayout) rootView, content, scroll,
          toggleFilterGroupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
