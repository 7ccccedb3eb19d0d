/*
 * Binds the data row of the move-player list: a PlayerCell and a position text view inside a
 * LinearLayout root. inflate creates the row from its layout and delegates to bind, which resolves
 * both children by id and constructs the binding only if neither is missing. Both fields are final
 * and non-null for the life of the binding.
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

public final class ListItemMoveSelectedPlayerDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A PlayerCell widget rather than a plain view, so bind requires the found view to be that type.
   */
  @NonNull
  public final PlayerCell playerCellCell;

  @NonNull
  public final TextView playerCellPos;

  private ListItemMoveSelectedPlayerDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerCell playerCellCell, @NonNull TextView playerCellPos) {
    this.rootView = rootView;
    this.playerCellCell = playerCellCell;
    this.playerCellPos = playerCellPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoveSelectedPlayerDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflation, so the returned binding wraps the row. A null
   * parent with true fails at addView.
   */
  @NonNull
  public static ListItemMoveSelectedPlayerDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_move_selected_player_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoveSelectedPlayerDataRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The player cell is checked first. If both views are absent, the error names only the player
    // cell.
    missingId: {
      id = R.id.player_cell_cell;
      PlayerCell playerCellCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCellCell == null) {
        break missingId;
      }

      id = R.id.player_cell_pos;
      TextView playerCellPos = ViewBindings.findChildViewById(rootView, id);
      if (playerCellPos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemMoveSelectedPlayerDataRowBinding((LinearLayout) rootView, playerCellCell,
          playerCellPos);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
