/*
 * Binds a league chat user-select row whose whole layout is one CheckableLayout root with no child
 * views exposed, so bind only casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.draftroom.CheckableLayout;

public final class ListItemLeagueChatUserSelectBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  private ListItemLeagueChatUserSelectBinding(@NonNull CheckableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueChatUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueChatUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_league_chat_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueChatUserSelectBinding bind(@NonNull View rootView) {
    // Fails right away with a message naming the argument, instead of a later failure with less
    // context.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing inside the row is looked up; the cast throws ClassCastException if the layout's root
    // is not a CheckableLayout.
    return new ListItemLeagueChatUserSelectBinding((CheckableLayout) rootView);
  }
}
