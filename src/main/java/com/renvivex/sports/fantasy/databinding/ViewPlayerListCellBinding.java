/*
 * Binds the view_player_list_cell layout, whose root LinearLayout is itself the playerList view.
 * No child lookup is needed, so bind cannot fail on a missing id, only on a null or wrongly typed
 * root.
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

public final class ViewPlayerListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerList;

  private ViewPlayerListCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerList) {
    this.rootView = rootView;
    this.playerList = playerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerListCellBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would be stored in both
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // playerList and rootView end up as the same object; the cast throws ClassCastException if the
    // root is not a LinearLayout.
    LinearLayout playerList = (LinearLayout) rootView;

    return new ViewPlayerListCellBinding((LinearLayout) rootView, playerList);
  }
}
