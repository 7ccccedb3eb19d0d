/*
 * Binds the fantasy video card layout, whose root is a FantasyVideoCardView with no separately
 * bound children. Both inflate overloads end in bind, which rejects null and casts the root;
 * getRoot then returns the card typed as FantasyVideoCardView.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView;

public final class ListItemSectionFantasyVideosCardBinding implements ViewBinding {
  @NonNull
  private final FantasyVideoCardView rootView;

  private ListItemSectionFantasyVideosCardBinding(@NonNull FantasyVideoCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FantasyVideoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionFantasyVideosCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionFantasyVideosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_fantasy_videos_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionFantasyVideosCardBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime and casting null succeeds, so without this check a
    // binding could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ListItemSectionFantasyVideosCardBinding((FantasyVideoCardView) rootView);
  }
}
