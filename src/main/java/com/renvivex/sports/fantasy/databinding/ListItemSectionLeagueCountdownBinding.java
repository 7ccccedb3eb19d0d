/*
 * Binds the league countdown section, a FrameLayout root that wraps one LeagueStatusCardView.
 * inflate builds the view tree and passes the root to bind. bind requires the
 * league_status_card_view child and throws, naming that id, if it is absent.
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
import com.renvivex.sports.fantasy.widget.apphome.LeagueStatusCardView;

public final class ListItemSectionLeagueCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LeagueStatusCardView leagueStatusCardView;

  private ListItemSectionLeagueCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull LeagueStatusCardView leagueStatusCardView) {
    this.rootView = rootView;
    this.leagueStatusCardView = leagueStatusCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionLeagueCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionLeagueCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the inflated root rather than parent;
    // attaching follows via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_section_league_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionLeagueCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way to reach the exception below is a missing
    // league_status_card_view.
    missingId: {
      id = R.id.league_status_card_view;
      LeagueStatusCardView leagueStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (leagueStatusCardView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; another root type throws ClassCastException.
      return new ListItemSectionLeagueCountdownBinding((FrameLayout) rootView,
          leagueStatusCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
