/*
 * Binds a position pill layout whose FrameLayout root is also the pill and holds the text view.
 * bind casts the root first, then looks up the single text child. If that child is absent, it
 * throws and names the child's resource id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewPlayerCellPositionPillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout positionPill;

  @NonNull
  public final TextView positionPillText;

  private ViewPlayerCellPositionPillBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout positionPill, @NonNull TextView positionPillText) {
    this.rootView = rootView;
    this.positionPill = positionPill;
    this.positionPillText = positionPillText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerCellPositionPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCellPositionPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_cell_position_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCellPositionPillBinding bind(@NonNull View rootView) {
    // The root view itself is the position pill.
    FrameLayout positionPill = (FrameLayout) rootView;

    // The labelled block covers only the text child, because the pill comes from the root and
    // needs no lookup.
    int id;
    missingId: {
      id = R.id.position_pill_text;
      TextView positionPillText = ViewBindings.findChildViewById(rootView, id);
      if (positionPillText == null) {
        break missingId;
      }

      // The root and positionPill are passed as two arguments but are one reference, so getRoot()
      // and positionPill return the same view.
      return new ViewPlayerCellPositionPillBinding((FrameLayout) rootView, positionPill,
          positionPillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
