/*
 * Wraps only the DrawerLayout root of the draft lobby details layout. No child views are looked
 * up, so bind cannot fail for a missing ID, only for a null root or a root of the wrong type.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

/**
 * Typed handle to R.layout.activity_draft_lobby_details, which holds the lobby details fragment.
 */
public final class ActivityDraftLobbyDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  private ActivityDraftLobbyDetailsBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftLobbyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftLobbyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_draft_lobby_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftLobbyDetailsBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so without this check bind would build a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is the only requirement on the layout: its root must be a DrawerLayout.
    return new ActivityDraftLobbyDetailsBinding((DrawerLayout) rootView);
  }
}
