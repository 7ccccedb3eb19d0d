/*
 * Binds the list_item_divider layout, which exposes only its root as a plain View with no child
 * fields. inflate inflates without attaching, adds the root to the parent when asked, and passes
 * it to bind, which only rejects null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with message rootView; bind has no other check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so any view type is accepted and no ClassCastException can
    // occur.
    return new ListItemDividerBinding(rootView);
  }
}
