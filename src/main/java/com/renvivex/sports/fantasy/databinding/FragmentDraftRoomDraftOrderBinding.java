/*
 * Binds the draft room draft order layout. It has a LinearLayout root with clock and state text
 * views, a team-on-the-clock group (container, highlight, logo and name) and a list of teams by
 * round. inflate builds the tree and passes its root to bind, which finds nine views below the
 * root in a fixed order and builds the object through the private constructor. Any absent id ends
 * binding with an exception naming that id, so a returned binding always holds every view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomCircleImageView;

public final class FragmentDraftRoomDraftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * draftRoomClockTimeHourMinSec and draftRoomClockTimeMinSec are two distinct TextViews. This
   * class sets no visibility on either, leaving any choice between them to callers.
   */
  @NonNull
  public final TextView draftRoomClockTimeHourMinSec;

  @NonNull
  public final TextView draftRoomClockTimeMinSec;

  @NonNull
  public final TextView draftRoomCurRoundAndPick;

  @NonNull
  public final TextView draftRoomStateLabel;

  /**
   * The container, highlight, logo and name are each found separately by id below the root. bind
   * does not check that the other three sit inside the container.
   */
  @NonNull
  public final ConstraintLayout draftRoomTeamOnTheClockContainer;

  @NonNull
  public final FrameLayout draftRoomTeamOnTheClockHighlight;

  @NonNull
  public final DraftRoomCircleImageView draftRoomTeamOnTheClockTeamLogo;

  @NonNull
  public final TextView draftRoomTeamOnTheClockTeamName;

  @NonNull
  public final RecyclerView draftRoomTeamsByRoundList;

  /**
   * Five parameters are TextViews, so the call in bind must keep the same order as here. A swap
   * compiles but puts a text view in the wrong field.
   */
  private FragmentDraftRoomDraftOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftRoomClockTimeHourMinSec,
      @NonNull TextView draftRoomClockTimeMinSec, @NonNull TextView draftRoomCurRoundAndPick,
      @NonNull TextView draftRoomStateLabel,
      @NonNull ConstraintLayout draftRoomTeamOnTheClockContainer,
      @NonNull FrameLayout draftRoomTeamOnTheClockHighlight,
      @NonNull DraftRoomCircleImageView draftRoomTeamOnTheClockTeamLogo,
      @NonNull TextView draftRoomTeamOnTheClockTeamName,
      @NonNull RecyclerView draftRoomTeamsByRoundList) {
    this.rootView = rootView;
    this.draftRoomClockTimeHourMinSec = draftRoomClockTimeHourMinSec;
    this.draftRoomClockTimeMinSec = draftRoomClockTimeMinSec;
    this.draftRoomCurRoundAndPick = draftRoomCurRoundAndPick;
    this.draftRoomStateLabel = draftRoomStateLabel;
    this.draftRoomTeamOnTheClockContainer = draftRoomTeamOnTheClockContainer;
    this.draftRoomTeamOnTheClockHighlight = draftRoomTeamOnTheClockHighlight;
    this.draftRoomTeamOnTheClockTeamLogo = draftRoomTeamOnTheClockTeamLogo;
    this.draftRoomTeamOnTheClockTeamName = draftRoomTeamOnTheClockTeamName;
    this.draftRoomTeamsByRoundList = draftRoomTeamsByRoundList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftRoomDraftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftRoomDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent, while
    // passing parent still lets the inflater build layout params for it. attachToParent set to
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_draft_room_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftRoomDraftOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.draft_room_clock_time_hour_min_sec;
      TextView draftRoomClockTimeHourMinSec = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomClockTimeHourMinSec == null) {
        break missingId;
      }

      id = R.id.draft_room_clock_time_min_sec;
      TextView draftRoomClockTimeMinSec = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomClockTimeMinSec == null) {
        break missingId;
      }

      id = R.id.draft_room_cur_round_and_pick;
      TextView draftRoomCurRoundAndPick = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomCurRoundAndPick == null) {
        break missingId;
      }

      id = R.id.draft_room_state_label;
      TextView draftRoomStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomStateLabel == null) {
        break missingId;
      }

      id = R.id.draft_room_team_on_the_clock_container;
      ConstraintLayout draftRoomTeamOnTheClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamOnTheClockContainer == null) {
        break missingId;
      }

      id = R.id.draft_room_team_on_the_clock_highlight;
      FrameLayout draftRoomTeamOnTheClockHighlight = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamOnTheClockHighlight == null) {
        break missingId;
      }

      id = R.id.draft_room_team_on_the_clock_team_logo;
      // The declared type DraftRoomCircleImageView must match the view class in the layout.
      // Otherwise this assignment throws ClassCastException rather than taking the null branch.
      DraftRoomCircleImageView draftRoomTeamOnTheClockTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamOnTheClockTeamLogo == null) {
        break missingId;
      }

      id = R.id.draft_room_team_on_the_clock_team_name;
      TextView draftRoomTeamOnTheClockTeamName = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamOnTheClockTeamName == null) {
        break missingId;
      }

      id = R.id.draft_room_teams_by_round_list;
      RecyclerView draftRoomTeamsByRoundList = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomTeamsByRoundList == null) {
        break missingId;
      }

      // Only reachable when all nine lookups returned non-null views. The root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentDraftRoomDraftOrderBinding((LinearLayout) rootView,
          draftRoomClockTimeHourMinSec, draftRoomClockTimeMinSec, draftRoomCurRoundAndPick,
          draftRoomStateLabel, draftRoomTeamOnTheClockContainer, draftRoomTeamOnTheClockHighlight,
          draftRoomTeamOnTheClockTeamLogo, draftRoomTeamOnTheClockTeamName,
          draftRoomTeamsByRoundList);
    }
    // If, for example, the state label and the team name were both missing, id is
    // draft_room_state_label here, because that lookup runs first and breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
