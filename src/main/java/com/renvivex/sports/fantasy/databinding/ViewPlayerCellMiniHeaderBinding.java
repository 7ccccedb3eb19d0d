/*
 * Binds the view_player_cell_mini_header layout, whose only required child is the player_header
 * TextView. With a single lookup, bind tests it directly and throws a NullPointerException with
 * the id's resource name if it is absent. inflate builds the layout and delegates to bind, and the
 * root must be a ConstraintLayout.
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

public final class ViewPlayerCellMiniHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playerHeader;

  private ViewPlayerCellMiniHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playerHeader) {
    this.rootView = rootView;
    this.playerHeader = playerHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCellMiniHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCellMiniHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout itself; addView attaches it only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_player_cell_mini_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCellMiniHeaderBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value drives both the lookup and the error message.
    int id = R.id.player_header;
    TextView playerHeader = ViewBindings.findChildViewById(rootView, id);
    if (playerHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    return new ViewPlayerCellMiniHeaderBinding((ConstraintLayout) rootView, playerHeader);
  }
}
