/*
 * Binds the lineup countdown section, whose FrameLayout root holds one LineupCountdownCardView
 * exposed as a public field. Every path to a binding goes through bind: inflate creates the view
 * tree first. bind then looks up lineup_countdown_card_view, returning the binding when it is
 * found and throwing with that resource name when it is not.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.LineupCountdownCardView;

public final class ListItemSectionLineupCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineupCountdownCardView lineupCountdownCardView;

  private ListItemSectionLineupCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull LineupCountdownCardView lineupCountdownCardView) {
    this.rootView = rootView;
    this.lineupCountdownCardView = lineupCountdownCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionLineupCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionLineupCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; parent still supplies
    // layout params. addView below performs the attach and fails if parent is null.
    View root = inflater.inflate(R.layout.list_item_section_lineup_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionLineupCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only one id is checked, so a failure here always reports lineup_countdown_card_view.
    missingId: {
      id = R.id.lineup_countdown_card_view;
      LineupCountdownCardView lineupCountdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (lineupCountdownCardView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new ListItemSectionLineupCountdownBinding((FrameLayout) rootView,
          lineupCountdownCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
