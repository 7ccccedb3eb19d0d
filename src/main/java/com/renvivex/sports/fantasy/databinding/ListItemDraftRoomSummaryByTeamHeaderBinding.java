/*
 * Binds the draft-room summary header row, whose only required child is the primary stat text.
 * inflate creates the view from its layout and passes it to bind, which throws a
 * NullPointerException naming the id if that text view is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftRoomSummaryByTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView statPrimary;

  private ListItemDraftRoomSummaryByTeamHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView statPrimary) {
    this.rootView = rootView;
    this.statPrimary = statPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when asked, and that
    // path calls addView on parent, so it must not be null then.
    View root = inflater.inflate(R.layout.list_item_draft_room_summary_by_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftRoomSummaryByTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that, on failure, the message below names stat_primary.
      id = R.id.stat_primary;
      TextView statPrimary = ViewBindings.findChildViewById(rootView, id);
      if (statPrimary == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ListItemDraftRoomSummaryByTeamHeaderBinding((RelativeLayout) rootView,
          statPrimary);
    }
    // Only reached when the lookup above came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
