/*
 * Binds list_item_pending_completed, a LinearLayout row, to eleven typed fields. It shares the
 * player name, position/team, row, drop icon, position and message ids with
 * ListItemPendingClaimsBinding, but it has a clearClaim label and a state label where that binding
 * has an actions button and an amount label. Both inflate overloads go through bind, which checks
 * each id in field order. bind throws a NullPointerException naming the first one absent;
 * otherwise the private constructor fixes all fields at once.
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

public final class ListItemPendingCompletedBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a button, so it must be a TextView or subclass in the layout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView clearClaim;

  @NonNull
  public final ImageView dropPlayerAction;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player1PosAndTeam;

  @NonNull
  public final TextView player2Name;

  @NonNull
  public final TextView player2PosAndTeam;

  @NonNull
  public final LinearLayout playerToAddRow;

  @NonNull
  public final LinearLayout playerToDropRow;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView processMessage;

  /**
   * Bound from the state id, which is checked last, so a missing state view is only reported when
   * all ten earlier lookups succeed.
   */
  @NonNull
  public final TextView state;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ListItemPendingCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearClaim, @NonNull ImageView dropPlayerAction,
      @NonNull TextView player1Name, @NonNull TextView player1PosAndTeam,
      @NonNull TextView player2Name, @NonNull TextView player2PosAndTeam,
      @NonNull LinearLayout playerToAddRow, @NonNull LinearLayout playerToDropRow,
      @NonNull TextView position, @NonNull TextView processMessage, @NonNull TextView state) {
    this.rootView = rootView;
    this.clearClaim = clearClaim;
    this.dropPlayerAction = dropPlayerAction;
    this.player1Name = player1Name;
    this.player1PosAndTeam = player1PosAndTeam;
    this.player2Name = player2Name;
    this.player2PosAndTeam = player2PosAndTeam;
    this.playerToAddRow = playerToAddRow;
    this.playerToDropRow = playerToDropRow;
    this.position = position;
    this.processMessage = processMessage;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without parent layout params.
   */
  @NonNull
  public static ListItemPendingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, but the root is attached only via addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ListItemPendingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id must sit on a descendant of rootView, and the root must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ListItemPendingCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so a break reports the one that failed. For example,
    // with clear_claim present and drop_player_action absent, drop_player_action is named and the
    // remaining nine ids are never checked.
    missingId: {
      id = R.id.clear_claim;
      TextView clearClaim = ViewBindings.findChildViewById(rootView, id);
      if (clearClaim == null) {
        break missingId;
      }

      id = R.id.drop_player_action;
      ImageView dropPlayerAction = ViewBindings.findChildViewById(rootView, id);
      if (dropPlayerAction == null) {
        break missingId;
      }

      id = R.id.player_1_name;
      TextView player1Name = ViewBindings.findChildViewById(rootView, id);
      if (player1Name == null) {
        break missingId;
      }

      id = R.id.player_1_pos_and_team;
      TextView player1PosAndTeam = ViewBindings.findChildViewById(rootView, id);
      if (player1PosAndTeam == null) {
        break missingId;
      }

      id = R.id.player_2_name;
      TextView player2Name = ViewBindings.findChildViewById(rootView, id);
      if (player2Name == null) {
        break missingId;
      }

      id = R.id.player_2_pos_and_team;
      TextView player2PosAndTeam = ViewBindings.findChildViewById(rootView, id);
      if (player2PosAndTeam == null) {
        break missingId;
      }

      id = R.id.player_to_add_row;
      LinearLayout playerToAddRow = ViewBindings.findChildViewById(rootView, id);
      if (playerToAddRow == null) {
        break missingId;
      }

      id = R.id.player_to_drop_row;
      LinearLayout playerToDropRow = ViewBindings.findChildViewById(rootView, id);
      if (playerToDropRow == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.process_message;
      TextView processMessage = ViewBindings.findChildViewById(rootView, id);
      if (processMessage == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ListItemPendingCompletedBinding((LinearLayout) rootView, clearClaim,
          dropPlayerAction, player1Name, player1PosAndTeam, player2Name, player2PosAndTeam,
          playerToAddRow, playerToDropRow, position, processMessage, state);
    }
    // Converts the int id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
