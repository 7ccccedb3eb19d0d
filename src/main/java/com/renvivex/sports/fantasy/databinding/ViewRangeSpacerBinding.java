/*
 * Wraps a view inflated from the view_range_spacer layout and holds only its root, since nothing
 * inside it is looked up by id. Both inflate overloads end in bind, which rejects a null root and
 * otherwise accepts any View without a cast.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewRangeSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewRangeSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRangeSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRangeSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_range_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRangeSpacerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this fails fast with the
    // parameter name instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRangeSpacerBinding(rootView);
  }
}
