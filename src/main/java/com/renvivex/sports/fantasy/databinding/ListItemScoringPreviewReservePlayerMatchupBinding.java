/*
 * Binds the reserve player matchup row of the scoring preview. It has the same shape as the
 * non-reserve row: a LinearLayout root and one required ScoringPreviewGroupView found by
 * scoring_preview_group. Both inflate overloads route through bind, which throws when that child
 * is absent.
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

public final class ListItemScoringPreviewReservePlayerMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoringPreviewGroupView scoringPreviewGroup;

  private ListItemScoringPreviewReservePlayerMatchupBinding(@NonNull LinearLayout rootView,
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
  public static ListItemScoringPreviewReservePlayerMatchupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoringPreviewReservePlayerMatchupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses its own layout resource, so the lookup in bind depends on that layout also defining
    // scoring_preview_group.
    View root = inflater.inflate(R.layout.list_item_scoring_preview_reserve_player_matchup, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoringPreviewReservePlayerMatchupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup runs before id is set, and id is written only when the child is missing, just
      // before leaving the block.
      ScoringPreviewGroupView scoringPreviewGroup = ViewBindings.findChildViewById(rootView, R.id.scoring_preview_group);
      if (scoringPreviewGroup == null) {
        id = R.id.scoring_preview_group;
        break missingId;
      }
      return new ListItemScoringPreviewReservePlayerMatchupBinding((LinearLayout) rootView, scoringPreviewGroup);
    }
    // Reached only from that break, so the message always names scoring_preview_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
