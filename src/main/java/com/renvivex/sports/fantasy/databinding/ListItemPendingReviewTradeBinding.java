/*
 * Ties one player row of a pending trade review to its views: a PlayerCell plus text views for
 * roster position and a stat value. inflate builds the layout and bind resolves the three
 * children. A binding is returned only when every one of them is present.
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
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemPendingReviewTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is typed by this field, so the view with ID player_cell must be a PlayerCell or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView rosterPosition;

  @NonNull
  public final TextView statValue;

  private ListItemPendingReviewTradeBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerCell playerCell, @NonNull TextView rosterPosition,
      @NonNull TextView statValue) {
    this.rootView = rootView;
    this.playerCell = playerCell;
    this.rosterPosition = rosterPosition;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingReviewTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingReviewTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that container while still
    // returning the root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.list_item_pending_review_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingReviewTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_cell;
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.roster_position;
      TextView rosterPosition = ViewBindings.findChildViewById(rootView, id);
      if (rosterPosition == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      return new ListItemPendingReviewTradeBinding((LinearLayout) rootView, playerCell,
          rosterPosition, statValue);
    }
    // Reached only by a break. If the player cell exists but roster_position does not, id is
    // R.id.roster_position and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
