/*
 * Binds the header row of a pitcher research list and exposes its one required text view. inflate
 * creates the row and bind resolves that view, throwing when it is missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPitcherResearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only through the private constructor, so it is non-null for as long as the
   * binding exists.
   */
  @NonNull
  public final TextView headerPlayerStatsPlayerTextview;

  private ListItemPitcherResearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerPlayerStatsPlayerTextview) {
    this.rootView = rootView;
    this.headerPlayerStatsPlayerTextview = headerPlayerStatsPlayerTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPitcherResearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPitcherResearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params. The row root is returned unattached and added
    // below only if attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_pitcher_research_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPitcherResearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_player_stats_player_textview;
      TextView headerPlayerStatsPlayerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayerStatsPlayerTextview == null) {
        break missingId;
      }

      return new ListItemPitcherResearchHeaderBinding((LinearLayout) rootView,
          headerPlayerStatsPlayerTextview);
    }
    // Runs only when the single lookup fails, so the message always names
    // header_player_stats_player_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
