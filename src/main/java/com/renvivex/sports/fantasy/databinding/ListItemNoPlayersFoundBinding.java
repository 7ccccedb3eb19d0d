/*
 * Binds a layout that consists only of a TextView root, exposed through getRoot. There are no
 * child fields. bind checks for null and casts the view, and inflate feeds its freshly created
 * view into bind.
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

public final class ListItemNoPlayersFoundBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemNoPlayersFoundBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoPlayersFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoPlayersFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_no_players_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoPlayersFoundBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test makes a null view fail at once
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast with ClassCastException.
    return new ListItemNoPlayersFoundBinding((TextView) rootView);
  }
}
