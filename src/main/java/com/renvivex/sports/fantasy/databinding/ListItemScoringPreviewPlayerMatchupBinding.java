/*
 * Binds the player matchup row of the scoring preview: a LinearLayout root with one required
 * ScoringPreviewGroupView child. inflate produces the root and passes it to bind. bind either
 * returns the binding or throws a NullPointerException naming scoring_preview_group.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.scoringpreview.ScoringPreviewGroupView;

public final class ListItemScoringPreviewPlayerMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoringPreviewGroupView scoringPreviewGroup;

  private ListItemScoringPreviewPlayerMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull ScoringPreviewGroupView scoringPreviewGroup) {
    this.rootView = rootView;
    this.scoringPreviewGroup = scoringPreviewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoringPreviewPlayerMatchupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoringPreviewPlayerMatchupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind gets the row
    // root.
    View root = inflater.inflate(R.layout.list_item_scoring_preview_player_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoringPreviewPlayerMatchupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is set only on the failure branch. The only break assigns it first,
    // which satisfies the definite-assignment rule for its use below the block.
    missingId: {
      // A view with this id of another class throws ClassCastException here rather than being
      // reported as missing.
      ScoringPreviewGroupView scoringPreviewGroup = ViewBindings.findChildViewById(rootView, R.id.scoring_preview_group);
      if (scoringPreviewGroup == null) {
        id = R.id.scoring_preview_group;
        break missingId;
      }
      // The root cast comes only after the child is found.
      return new ListItemScoringPreviewPlayerMatchupBinding((LinearLayout) rootView, scoringPreviewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
