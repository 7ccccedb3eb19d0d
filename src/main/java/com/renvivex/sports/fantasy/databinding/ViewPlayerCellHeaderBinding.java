/*
 * Binds the view_player_cell_header layout and exposes its three TextView children as non-null
 * fields. inflate builds the layout and hands its root to bind, which looks the three ids up in
 * order. bind throws a NullPointerException naming the first id it cannot find, and it requires
 * the root to be a ConstraintLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewPlayerCellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionIconHeader;

  @NonNull
  public final TextView playerHeader;

  @NonNull
  public final TextView rankHeader;

  private ViewPlayerCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionIconHeader, @NonNull TextView playerHeader,
      @NonNull TextView rankHeader) {
    this.rootView = rootView;
    this.actionIconHeader = actionIconHeader;
    this.playerHeader = playerHeader;
    this.rankHeader = rankHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the header's own root rather than parent. Attaching,
    // when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCellHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out with id still set to it, so the order of lookups decides which id
    // is reported. With both player_header and rank_header absent, player_header is named because
    // it is checked first.
    missingId: {
      id = R.id.action_icon_header;
      TextView actionIconHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionIconHeader == null) {
        break missingId;
      }

      id = R.id.player_header;
      TextView playerHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerHeader == null) {
        break missingId;
      }

      id = R.id.rank_header;
      TextView rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views; casting rootView throws
      // ClassCastException for any other root type.
      return new ViewPlayerCellHeaderBinding((ConstraintLayout) rootView, actionIconHeader,
          playerHeader, rankHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
