/*
 * Binds a list row for a player in an add/drop flow, inside a LinearLayout root. The row holds a
 * player cell, three stat text fields and their container, an action image, and a radio group with
 * drop and move-to-IL, move-to-IR and move-to-minors buttons. inflate creates the root, optionally
 * attaches it to a parent and passes it to bind, which requires all twelve children and throws
 * naming the first id it cannot find. A returned binding therefore never has a null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemAddDropPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio buttons below are bound as separate fields looked up from the root, so this binding
   * does not show which group each button belongs to.
   */
  @NonNull
  public final RadioGroup actionContainer;

  @NonNull
  public final RadioButton actionDrop;

  @NonNull
  public final RadioButton actionMoveToIl;

  @NonNull
  public final RadioButton actionMoveToIr;

  @NonNull
  public final RadioButton actionMoveToMinors;

  @NonNull
  public final ImageView playerAction;

  /**
   * Must be a PlayerCell in the layout, otherwise the lookup assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PlayerCell playerCellCell;

  @NonNull
  public final TextView playerCellStat1;

  @NonNull
  public final TextView playerCellStat2;

  @NonNull
  public final TextView playerCellStat3;

  /**
   * Bound separately from the three stat text fields, although each is found by searching from the
   * root.
   */
  @NonNull
  public final LinearLayout playerCellStats;

  @NonNull
  public final RelativeLayout playerContainer;

  private ListItemAddDropPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup actionContainer, @NonNull RadioButton actionDrop,
      @NonNull RadioButton actionMoveToIl, @NonNull RadioButton actionMoveToIr,
      @NonNull RadioButton actionMoveToMinors, @NonNull ImageView playerAction,
      @NonNull PlayerCell playerCellCell, @NonNull TextView playerCellStat1,
      @NonNull TextView playerCellStat2, @NonNull TextView playerCellStat3,
      @NonNull LinearLayout playerCellStats, @NonNull RelativeLayout playerContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionDrop = actionDrop;
    this.actionMoveToIl = actionMoveToIl;
    this.actionMoveToIr = actionMoveToIr;
    this.actionMoveToMinors = actionMoveToMinors;
    this.playerAction = playerAction;
    this.playerCellCell = playerCellCell;
    this.playerCellStat1 = playerCellStat1;
    this.playerCellStat2 = playerCellStat2;
    this.playerCellStat3 = playerCellStat3;
    this.playerCellStats = playerCellStats;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddDropPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the row gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddDropPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only and attaches below, so a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.list_item_add_drop_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddDropPlayerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, and that order decides
      // which id is reported when several are missing.
      id = R.id.action_container;
      RadioGroup actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_drop;
      RadioButton actionDrop = ViewBindings.findChildViewById(rootView, id);
      if (actionDrop == null) {
        break missingId;
      }

      id = R.id.action_move_to_il;
      RadioButton actionMoveToIl = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToIl == null) {
        break missingId;
      }

      id = R.id.action_move_to_ir;
      RadioButton actionMoveToIr = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToIr == null) {
        break missingId;
      }

      id = R.id.action_move_to_minors;
      RadioButton actionMoveToMinors = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToMinors == null) {
        break missingId;
      }

      // Example: if both player_action and player_cell_stat_2 are missing, bind stops here and the
      // message names player_action only.
      id = R.id.player_action;
      ImageView playerAction = ViewBindings.findChildViewById(rootView, id);
      if (playerAction == null) {
        break missingId;
      }

      id = R.id.player_cell_cell;
      PlayerCell playerCellCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCellCell == null) {
        break missingId;
      }

      id = R.id.player_cell_stat_1;
      TextView playerCellStat1 = ViewBindings.findChildViewById(rootView, id);
      if (playerCellStat1 == null) {
        break missingId;
      }

      id = R.id.player_cell_stat_2;
      TextView playerCellStat2 = ViewBindings.findChildViewById(rootView, id);
      if (playerCellStat2 == null) {
        break missingId;
      }

      id = R.id.player_cell_stat_3;
      TextView playerCellStat3 = ViewBindings.findChildViewById(rootView, id);
      if (playerCellStat3 == null) {
        break missingId;
      }

      id = R.id.player_cell_stats;
      LinearLayout playerCellStats = ViewBindings.findChildViewById(rootView, id);
      if (playerCellStats == null) {
        break missingId;
      }

      id = R.id.player_container;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must also be a LinearLayout,
      // otherwise this cast fails.
      return new ListItemAddDropPlayerBinding((LinearLayout) rootView, actionContainer, actionDrop,
          actionMoveToIl, actionMoveToIr, actionMoveToMinors, playerAction, playerCellCell,
          playerCellStat1, playerCellStat2, playerCellStat3, playerCellStats, playerContainer);
    }
    // Uses the root's resources to turn the stored id into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
