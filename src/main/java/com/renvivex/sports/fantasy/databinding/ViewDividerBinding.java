/*
 * Wraps the view_divider layout, whose root view is the divider itself, so listSpacerDivider and
 * getRoot return the same object. bind looks up no ids: it checks for null and wraps the view,
 * accepting any View type.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View listSpacerDivider;

  private ViewDividerBinding(@NonNull View rootView, @NonNull View listSpacerDivider) {
    this.rootView = rootView;
    this.listSpacerDivider = listSpacerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the divider gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment follows attachToParent. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of producing a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View listSpacerDivider = rootView;

    return new ViewDividerBinding(rootView, listSpacerDivider);
  }
}
