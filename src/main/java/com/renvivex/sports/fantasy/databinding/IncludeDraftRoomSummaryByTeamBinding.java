package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

/**
 * A view binding class for the layout file
 * {@link R.layout#include_draft_room_summary_by_team}
 *
 * <p>
 * You can use {@link IncludeDraftRoomSummaryByTeamBinding#inflate(LayoutInflater)} or {@link IncludeDraftRoomSummaryByTeamBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link IncludeDraftRoomSummaryByTeamBinding#bind(View)} to bind to an existing view
 **/
public final class IncludeDraftRoomSummaryByTeamBinding implements ViewBinding {
  /**
   * The layout root is the RecyclerView itself. This field and draftRoomSummaryByTeamList are the
   * same object.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The View object with the ID:{@link R.id#draft_room_summary_by_team_list}
   */
  @NonNull
  public final RecyclerView draftRoomSummaryByTeamList;

  /**
   * Private. Both arguments are always the same view, passed by bind.
   */
  private IncludeDraftRoomSummaryByTeamBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView draftRoomSummaryByTeamList) {
    this.rootView = rootView;
    this.draftRoomSummaryByTeamList = draftRoomSummaryByTeamList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeDraftRoomSummaryByTeamBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see IncludeDraftRoomSummaryByTeamBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeDraftRoomSummaryByTeamBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see IncludeDraftRoomSummaryByTeamBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so the returned view is the RecyclerView root, which
    // bind casts directly.
    View root = inflater.inflate(R.layout.include_draft_room_summary_by_team, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link IncludeDraftRoomSummaryByTeamBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static IncludeDraftRoomSummaryByTeamBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView". There is no child lookup here whose ID could be
    // reported instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list carries the root's own ID, so it is cast rather than found. A root that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView draftRoomSummaryByTeamList = (RecyclerView) rootView;

    return new IncludeDraftRoomSummaryByTeamBinding((RecyclerView) rootView, draftRoomSummaryByTeamList);
  }
}
