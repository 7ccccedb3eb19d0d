/*
 * Binds a mock drafts list row to five text views: draft time, members joined, pool, roster and
 * scoring. inflate creates the row from its layout and passes it to bind, which looks up each view
 * by id in declaration order. The private constructor runs only once all five are found, so
 * callers can write into every field without null checks.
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

/**
 * Holds only view references; nothing here reads or formats draft data.
 */
public final class ListItemMockDraftsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final TextView membersJoined;

  @NonNull
  public final TextView pool;

  @NonNull
  public final TextView roster;

  @NonNull
  public final TextView scoring;

  private ListItemMockDraftsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView draftTime,
      @NonNull TextView membersJoined, @NonNull TextView pool, @NonNull TextView roster,
      @NonNull TextView scoring) {
    this.rootView = rootView;
    this.draftTime = draftTime;
    this.membersJoined = membersJoined;
    this.pool = pool;
    this.roster = roster;
    this.scoring = scoring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the row's root until a container
   * is provided.
   */
  @NonNull
  public static ListItemMockDraftsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the row is added with addView afterwards when
   * requested. The result is always the row, not the parent. A true flag with no parent fails at
   * addView.
   */
  @NonNull
  public static ListItemMockDraftsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mock_drafts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMockDraftsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result at any of the five lookups breaks out straight away, skipping the later ones.
    // With draft time and scoring both absent, only draft time is named.
    missingId: {
      id = R.id.draft_time;
      TextView draftTime = ViewBindings.findChildViewById(rootView, id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.members_joined;
      TextView membersJoined = ViewBindings.findChildViewById(rootView, id);
      if (membersJoined == null) {
        break missingId;
      }

      id = R.id.pool;
      TextView pool = ViewBindings.findChildViewById(rootView, id);
      if (pool == null) {
        break missingId;
      }

      id = R.id.roster;
      TextView roster = ViewBindings.findChildViewById(rootView, id);
      if (roster == null) {
        break missingId;
      }

      id = R.id.scoring;
      TextView scoring = ViewBindings.findChildViewById(rootView, id);
      if (scoring == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element type throws a
      // ClassCastException.
      return new ListItemMockDraftsRowBinding((LinearLayout) rootView, draftTime, membersJoined,
          pool, roster, scoring);
    }
    // id still holds the failed lookup, and getResourceName gives it a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
