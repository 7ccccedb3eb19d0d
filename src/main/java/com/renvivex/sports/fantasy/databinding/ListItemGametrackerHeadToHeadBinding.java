/*
 * Binds a row holding two HeadToHeadCell children, one per player, under a LinearLayout root.
 * inflate builds the tree from list_item_gametracker_head_to_head and passes it to bind. bind
 * resolves both cells before building the binding, so a missing cell ends in an exception that
 * names its id, never in a binding with a null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.gametracker.HeadToHeadCell;

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_gametracker_head_to_head
 */
public final class ListItemGametrackerHeadToHeadBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cell found under R.id.gametracker_player_1; it and gametrackerPlayer2 are both required.
   */
  @NonNull
  public final HeadToHeadCell gametrackerPlayer1;

  @NonNull
  public final HeadToHeadCell gametrackerPlayer2;

  private ListItemGametrackerHeadToHeadBinding(@NonNull LinearLayout rootView,
      @NonNull HeadToHeadCell gametrackerPlayer1, @NonNull HeadToHeadCell gametrackerPlayer2) {
    this.rootView = rootView;
    this.gametrackerPlayer1 = gametrackerPlayer1;
    this.gametrackerPlayer2 = gametrackerPlayer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGametrackerHeadToHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGametrackerHeadToHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_gametracker_head_to_head, parent, false);
    // If attachToParent is true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGametrackerHeadToHeadBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // Player 1 is looked up before player 2, so when both are missing the message names only
    // gametracker_player_1.
    missingId: {
      id = R.id.gametracker_player_1;
      HeadToHeadCell gametrackerPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerPlayer1 == null) {
        break missingId;
      }

      id = R.id.gametracker_player_2;
      HeadToHeadCell gametrackerPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerPlayer2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ListItemGametrackerHeadToHeadBinding((LinearLayout) rootView, gametrackerPlayer1,
          gametrackerPlayer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
