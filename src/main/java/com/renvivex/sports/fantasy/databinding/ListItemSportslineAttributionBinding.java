/*
 * Wraps the root of list_item_sportsline_attribution as a LinearLayout and exposes no child views,
 * so bind only checks and casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemSportslineAttributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemSportslineAttributionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSportslineAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSportslineAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_sportsline_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSportslineAttributionBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below, since casting null succeeds, and
    // the binding would hold null as its root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSportslineAttributionBinding((LinearLayout) rootView);
  }
}
