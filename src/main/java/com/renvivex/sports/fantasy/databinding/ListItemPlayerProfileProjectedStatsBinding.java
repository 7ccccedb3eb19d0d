/*
 * Binds the projected-stats section, a LinearLayout root around one RecyclerView of stat cards.
 * bind finds that list by id and throws with its resource name if it is absent, and inflate loads
 * the layout before binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerProfileProjectedStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView is exposed; its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView projectedStatsCards;

  private ListItemPlayerProfileProjectedStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView projectedStatsCards) {
    this.rootView = rootView;
    this.projectedStatsCards = projectedStatsCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileProjectedStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileProjectedStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_profile_projected_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileProjectedStatsBinding bind(@NonNull View rootView) {
    // Set before the lookup so the thrown message can name the id; with a single lookup, a miss
    // can only mean projected_stats_cards.
    int id;
    missingId: {
      id = R.id.projected_stats_cards;
      RecyclerView projectedStatsCards = ViewBindings.findChildViewById(rootView, id);
      if (projectedStatsCards == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ListItemPlayerProfileProjectedStatsBinding((LinearLayout) rootView,
          projectedStatsCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
