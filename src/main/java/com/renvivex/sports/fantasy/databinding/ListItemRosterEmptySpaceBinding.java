/*
 * Binds the roster empty space list item, whose layout has no named children. The binding holds
 * only the root view. inflate and bind both return a wrapper around whatever view the layout
 * produces.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemRosterEmptySpaceBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterEmptySpaceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterEmptySpaceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list_item_roster_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterEmptySpaceBinding bind(@NonNull final View rootView) {
    // This is the only failure bind can produce, with the message "rootView". There is no child
    // lookup and no cast, so a root of any View type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens here, so binding never fails because a child is missing.
    return new ListItemRosterEmptySpaceBinding(rootView);
  }
}
