/*
 * Wraps the spacer list item, a layout with no required children, so binding only checks the root
 * for null and stores it as a plain View. inflate builds it from the layout and optionally adds it
 * to a parent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ViewListSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewListSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListSpacerBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind reports; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewListSpacerBinding((View) rootView);
  }
}
