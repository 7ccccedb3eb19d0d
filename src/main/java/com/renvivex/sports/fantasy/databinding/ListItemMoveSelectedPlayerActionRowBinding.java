/*
 * Binds a move-player action row whose whole layout is a single TextView. bind performs no id
 * lookup. It casts the given view and stores it both as the root and as the named text field, so
 * the two fields refer to the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemMoveSelectedPlayerActionRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moveSelectedPlayerActionTextView;

  /**
   * Both parameters receive the same view from bind.
   */
  private ListItemMoveSelectedPlayerActionRowBinding(@NonNull TextView rootView,
      @NonNull TextView moveSelectedPlayerActionTextView) {
    this.rootView = rootView;
    this.moveSelectedPlayerActionTextView = moveSelectedPlayerActionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoveSelectedPlayerActionRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The manual addView after a non-attaching inflate keeps the return value as the text view
   * itself. true with a null parent throws at addView.
   */
  @NonNull
  public static ListItemMoveSelectedPlayerActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_move_selected_player_action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoveSelectedPlayerActionRowBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, and it is reported
    // under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView moveSelectedPlayerActionTextView = (TextView) rootView;
    return new ListItemMoveSelectedPlayerActionRowBinding((TextView) rootView,
        moveSelectedPlayerActionTextView);
  }
}
