/*
 * Wraps a layout made of a plain View, used as-is with no cast and no child lookups. bind only
 * rejects null, so any View is accepted as the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewDataTableHeaderDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDataTableHeaderDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataTableHeaderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataTableHeaderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here. The view is attached by addView
    // afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_data_table_header_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataTableHeaderDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDataTableHeaderDividerBinding(rootView);
  }
}
