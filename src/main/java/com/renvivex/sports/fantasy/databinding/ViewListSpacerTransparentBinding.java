/*
 * Holds the transparent spacer row. inflate creates it from its layout, optionally adds it to a
 * parent, and passes it to bind. bind stores the root as a plain View without looking up any
 * children. Any view type is accepted, since no cast narrows it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewListSpacerTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewListSpacerTransparentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListSpacerTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListSpacerTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that attachToParent alone decides whether addView runs; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_spacer_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListSpacerTransparentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewListSpacerTransparentBinding((View) rootView);
  }
}
