/*
 * Wraps the fantasy advice card layout, whose root view is itself a FantasyAdviceCardView, so the
 * binding exposes no child fields and getRoot returns the card. inflate builds the view and passes
 * it to bind, which checks only for null and then casts.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.FantasyAdviceCardView;

public final class ListItemSectionFantasyAdviceCardBinding implements ViewBinding {
  @NonNull
  private final FantasyAdviceCardView rootView;

  private ListItemSectionFantasyAdviceCardBinding(@NonNull FantasyAdviceCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FantasyAdviceCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionFantasyAdviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionFantasyAdviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_fantasy_advice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionFantasyAdviceCardBinding bind(@NonNull View rootView) {
    // A null argument is still possible at runtime despite the annotation, and casting null would
    // succeed, so this check is what prevents a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FantasyAdviceCardView.
    return new ListItemSectionFantasyAdviceCardBinding((FantasyAdviceCardView) rootView);
  }
}
