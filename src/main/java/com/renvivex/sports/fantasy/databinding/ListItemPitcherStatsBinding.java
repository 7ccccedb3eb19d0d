/*
 * Connects the pitcher stats list row layout to typed fields. inflate builds the view tree from
 * R.layout.list_item_pitcher_stats and passes its root to bind, which finds the player cell,
 * position text, stats row and transaction image by ID. The private constructor is called only
 * from bind after all four lookups succeed, so no field of a returned binding is ever null. A
 * caller that already holds a view inflated from this layout can call bind on it directly.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;
import com.renvivex.sports.fantasy.widget.stats.StatsRow;

public final class ListItemPitcherStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextView position;

  @NonNull
  public final StatsRow statsColumns;

  @NonNull
  public final ImageView transactionImageview;

  private ListItemPitcherStatsBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerCell playerCell, @NonNull TextView position, @NonNull StatsRow statsColumns,
      @NonNull ImageView transactionImageview) {
    this.rootView = rootView;
    this.playerCell = playerCell;
    this.position = position;
    this.statsColumns = statsColumns;
    this.transactionImageview = transactionImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPitcherStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPitcherStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params. Attaching happens in the addView
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pitcher_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPitcherStatsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw with id still set, so only the first missing ID in this order is reported.
    missingId: {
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

      id = R.id.stats_columns;
      StatsRow statsColumns = ViewBindings.findChildViewById(rootView, id);
      if (statsColumns == null) {
        break missingId;
      }

      id = R.id.transaction_imageview;
      ImageView transactionImageview = ViewBindings.findChildViewById(rootView, id);
      if (transactionImageview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // children were found.
      return new ListItemPitcherStatsBinding((LinearLayout) rootView, playerCell, position,
          statsColumns, transactionImageview);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/position when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
