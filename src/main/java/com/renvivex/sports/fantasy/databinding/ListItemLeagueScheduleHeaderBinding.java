/*
 * Keeps direct references to the four text views of the league schedule header row, so callers can
 * fill them without repeated lookups. There are two ways in: inflate builds the row from its
 * layout and passes it to bind, or bind can be called alone on a view that already exists. bind
 * finds each child by id and calls the private constructor only after all four are found. An
 * instance therefore always holds every view, or it is never created.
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

public final class ListItemLeagueScheduleHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the incoming view to
   * LinearLayout, so a root of any other type fails with a ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerScheduleRecordTextview;

  @NonNull
  public final TextView headerScheduleResultsTextview;

  @NonNull
  public final TextView headerScheduleTeamTextview;

  @NonNull
  public final TextView headerScheduleWeekTextview;

  private ListItemLeagueScheduleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerScheduleRecordTextview,
      @NonNull TextView headerScheduleResultsTextview, @NonNull TextView headerScheduleTeamTextview,
      @NonNull TextView headerScheduleWeekTextview) {
    this.rootView = rootView;
    this.headerScheduleRecordTextview = headerScheduleRecordTextview;
    this.headerScheduleResultsTextview = headerScheduleResultsTextview;
    this.headerScheduleTeamTextview = headerScheduleTeamTextview;
    this.headerScheduleWeekTextview = headerScheduleWeekTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams for the row's
   * root element. The caller must supply them before adding the row anywhere.
   */
  @NonNull
  public static ListItemLeagueScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false and the row is added by hand
   * afterwards, so this returns the row rather than the parent. Passing parent still lets the
   * row's layout params be created to suit it. A true flag with a null parent throws at
   * parent.addView.
   */
  @NonNull
  public static ListItemLeagueScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_league_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueScheduleHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the block. If both record and
    // week are missing, only the record id is reported.
    missingId: {
      id = R.id.header_schedule_record_textview;
      TextView headerScheduleRecordTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleRecordTextview == null) {
        break missingId;
      }

      id = R.id.header_schedule_results_textview;
      TextView headerScheduleResultsTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleResultsTextview == null) {
        break missingId;
      }

      id = R.id.header_schedule_team_textview;
      TextView headerScheduleTeamTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleTeamTextview == null) {
        break missingId;
      }

      id = R.id.header_schedule_week_textview;
      TextView headerScheduleWeekTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleWeekTextview == null) {
        break missingId;
      }

      return new ListItemLeagueScheduleHeaderBinding((LinearLayout) rootView,
          headerScheduleRecordTextview, headerScheduleResultsTextview, headerScheduleTeamTextview,
          headerScheduleWeekTextview);
    }
    // Reached only by a break, so id still holds the view that failed. getResourceName turns it
    // into its package:type/name form, giving a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
