/*
 * Binds the manage-teams description item, whose FrameLayout root is itself the createLeagueCard
 * field. bind does no child lookups, so the only ways it can fail are a null view or a root that
 * is not a FrameLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemManageTeamsDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout createLeagueCard;

  private ListItemManageTeamsDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createLeagueCard) {
    this.rootView = rootView;
    this.createLeagueCard = createLeagueCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageTeamsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageTeamsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_manage_teams_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageTeamsDescriptionBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null in both @NonNull fields, so the null
    // check is the only guard here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root, so both constructor arguments are the same object.
    FrameLayout createLeagueCard = (FrameLayout) rootView;

    return new ListItemManageTeamsDescriptionBinding((FrameLayout) rootView, createLeagueCard);
  }
}
