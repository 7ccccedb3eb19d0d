package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * A view binding class for the layout file
 * {@link R.layout#include_draft_room_summary_by_round}
 *
 * <p>
 * You can use {@link IncludeDraftRoomSummaryByRoundBinding#inflate(LayoutInflater)} or {@link IncludeDraftRoomSummaryByRoundBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link IncludeDraftRoomSummaryByRoundBinding#bind(View)} to bind to an existing view
 **/
public final class IncludeDraftRoomSummaryByRoundBinding implements ViewBinding {
  /**
   * Root is a FrameLayout holding the empty-state text and the round list.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The View object with the ID:{@link R.id#by_round_empty_view}
   */
  @NonNull
  public final TextView byRoundEmptyView;

  /**
   * The View object with the ID:{@link R.id#draft_room_summary_by_round_list}
   */
  @NonNull
  public final RecyclerView draftRoomSummaryByRoundList;

  /**
   * Private, so both views are guaranteed present on any instance.
   */
  private IncludeDraftRoomSummaryByRoundBinding(@NonNull FrameLayout rootView,
      @NonNull TextView byRoundEmptyView, @NonNull RecyclerView draftRoomSummaryByRoundList) {
    this.rootView = rootView;
    this.byRoundEmptyView = byRoundEmptyView;
    this.draftRoomSummaryByRoundList = draftRoomSummaryByRoundList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeDraftRoomSummaryByRoundBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see IncludeDraftRoomSummaryByRoundBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeDraftRoomSummaryByRoundBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see IncludeDraftRoomSummaryByRoundBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so inflate returns the layout root rather than the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_draft_room_summary_by_round, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link IncludeDraftRoomSummaryByRoundBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByRoundBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error can name it.
    int id;
    // The empty view is checked before the list. If both are missing, only the empty view's ID is
    // reported.
    missingId: {
      id = R.id.by_round_empty_view;
      TextView byRoundEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (byRoundEmptyView == null) {
        break missingId;
      }

      id = R.id.draft_room_summary_by_round_list;
      RecyclerView draftRoomSummaryByRoundList = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomSummaryByRoundList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new IncludeDraftRoomSummaryByRoundBinding((FrameLayout) rootView, byRoundEmptyView,
          draftRoomSummaryByRoundList);
    }
    // Produces a name like "com.renvivex.sports.fantasy:id/by_round_empty_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
