/*
 * Gives typed access to the four child views of the list_item_roster_trends row, whose root is a
 * LinearLayout. inflate creates the row, optionally adds it to a parent, then hands the root to
 * bind. bind resolves indicator, player_cell, position and stat_value in that order and throws,
 * naming the first id that is absent.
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

public final class ListItemRosterTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying the indicator id is accepted here.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView statValue;

  private ListItemRosterTrendsBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull PlayerCell playerCell, @NonNull TextView position, @NonNull TextView statValue) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.playerCell = playerCell;
    this.position = position;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only informs layout params here. Adding to it is a separate step so bind
    // always gets the row root.
    View root = inflater.inflate(R.layout.list_item_roster_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterTrendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.player_cell;
      // A view with this id that is not a PlayerCell throws ClassCastException at this assignment
      // instead of taking the missing-id path.
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      return new ListItemRosterTrendsBinding((LinearLayout) rootView, indicator, playerCell, position, statValue);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if position is
    // absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
