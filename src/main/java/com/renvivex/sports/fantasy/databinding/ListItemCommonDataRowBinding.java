/*
 * Binds one data row: an indicator view, a player cell, a position label and a stat value inside a
 * LinearLayout root. bind looks up the four views in the order indicator, player_cell, position,
 * stat_value, stops at the first one that is absent and throws with its name. A constructed
 * binding therefore always holds all four.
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

/**
 * Typed references to the views of R.layout.list_item_common_data_row.
 */
public final class ListItemCommonDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get no more specific type for the indicator than View.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView statValue;

  private ListItemCommonDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator,
      @NonNull PlayerCell playerCell,
      @NonNull TextView position,
      @NonNull TextView statValue) {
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
  public static ListItemCommonDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommonDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of the parent's kind, while the
    // attach step is left to the code below.
    View root = inflater.inflate(R.layout.list_item_common_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind applies the same checks whether the row was just inflated or came from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ListItemCommonDataRowBinding bind(@NonNull View rootView) {
    // Holds the id being checked; the labeled block lets any failed lookup skip the remaining ones
    // and land on the single throw below. For example, if player_cell and position are both
    // missing, only player_cell is reported.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.player_cell;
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ListItemCommonDataRowBinding((LinearLayout) rootView, indicator, playerCell, position, statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id only, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
