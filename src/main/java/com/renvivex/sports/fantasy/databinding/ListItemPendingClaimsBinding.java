/*
 * Binds list_item_pending_claims, a LinearLayout row, to eleven typed fields: an actions button, a
 * drop icon, an amount label, a name and position/team label for each of two players, their two
 * row containers, a position label and a message label. Both inflate overloads call bind, which
 * resolves the children by id in field order. bind stops with a NullPointerException naming the
 * first absent id; otherwise it passes all eleven to the private constructor. Most of these ids,
 * such as player_1_name and process_message, are also looked up by
 * ListItemPendingCompletedBinding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPendingClaimsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view carrying actions_button must be one; a different type fails
   * with ClassCastException at the assignment in bind, not at its null check.
   */
  @NonNull
  public final ImageButton actionsButton;

  @NonNull
  public final ImageView dropPlayerAction;

  @NonNull
  public final TextView faabAmount;

  /**
   * Player fields come in pairs, a name and a PosAndTeam label, numbered 1 and 2 and matched to
   * ids player_1_* and player_2_*.
   */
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
   * Called only from bind with eleven non-null views, so the binding is never partly filled.
   */
  private ListItemPendingClaimsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionsButton, @NonNull ImageView dropPlayerAction,
      @NonNull TextView faabAmount, @NonNull TextView player1Name,
      @NonNull TextView player1PosAndTeam, @NonNull TextView player2Name,
      @NonNull TextView player2PosAndTeam, @NonNull LinearLayout playerToAddRow,
      @NonNull LinearLayout playerToDropRow, @NonNull TextView position,
      @NonNull TextView processMessage) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.dropPlayerAction = dropPlayerAction;
    this.faabAmount = faabAmount;
    this.player1Name = player1Name;
    this.player1PosAndTeam = player1PosAndTeam;
    this.player2Name = player2Name;
    this.player2PosAndTeam = player2PosAndTeam;
    this.playerToAddRow = playerToAddRow;
    this.playerToDropRow = playerToDropRow;
    this.position = position;
    this.processMessage = processMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent layout params; the caller attaches the root.
   */
  @NonNull
  public static ListItemPendingClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the layout params but is attached to only through addView, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ListItemPendingClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven ids must be on descendants of rootView, which is itself cast to LinearLayout at the
   * end.
   */
  @NonNull
  public static ListItemPendingClaimsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break reports exactly that one. If faab_amount and
    // position are both absent, faab_amount comes first in order and is the only one named.
    missingId: {
      id = R.id.actions_button;
      ImageButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.drop_player_action;
      ImageView dropPlayerAction = ViewBindings.findChildViewById(rootView, id);
      if (dropPlayerAction == null) {
        break missingId;
      }

      id = R.id.faab_amount;
      TextView faabAmount = ViewBindings.findChildViewById(rootView, id);
      if (faabAmount == null) {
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

      return new ListItemPendingClaimsBinding((LinearLayout) rootView, actionsButton,
          dropPlayerAction, faabAmount, player1Name, player1PosAndTeam, player2Name,
          player2PosAndTeam, playerToAddRow, playerToDropRow, position, processMessage);
    }
    // The int id becomes a package:id/name string so the exception shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
