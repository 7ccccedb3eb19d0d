/*
 * Binds a layout made of a single TextView, exposing it both as the root and as text. inflate
 * builds it from the layout resource, and bind null-checks the root before wrapping it.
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

public final class TabItemLeagueSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, taken by cast in bind rather than by ID lookup.
   */
  @NonNull
  public final TextView text;

  private TabItemLeagueSizeBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLeagueSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLeagueSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_league_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLeagueSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting once here means a non-TextView root throws ClassCastException before the binding is
    // built.
    TextView text = (TextView) rootView;

    return new TabItemLeagueSizeBinding((TextView) rootView, text);
  }
}
