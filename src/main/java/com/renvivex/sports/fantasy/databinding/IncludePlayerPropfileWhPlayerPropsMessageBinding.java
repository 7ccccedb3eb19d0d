/*
 * Binds a layout made of a single TextView with no children. The same view is both the root and
 * the propsMessage field, so bind needs no lookups and never throws the missing-view error.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class IncludePlayerPropfileWhPlayerPropsMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView propsMessage;

  private IncludePlayerPropfileWhPlayerPropsMessageBinding(@NonNull TextView rootView,
      @NonNull TextView propsMessage) {
    this.rootView = rootView;
    this.propsMessage = propsMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_player_propfile_wh_player_props_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMessageBinding bind(@NonNull View rootView) {
    // Passing null despite the annotation yields a NullPointerException whose message is just
    // "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // propsMessage and getRoot() return the same TextView. A root of another type throws
    // ClassCastException here.
    TextView propsMessage = (TextView) rootView;

    return new IncludePlayerPropfileWhPlayerPropsMessageBinding((TextView) rootView, propsMessage);
  }
}
