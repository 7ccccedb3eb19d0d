/*
 * Exposes the player profile contract card: the root MaterialCardView, two row containers, a
 * divider image and a title. inflate builds it from
 * R.layout.list_item_player_profile_contract_card and defers to bind. bind treats the root as the
 * card itself and then checks the four child IDs in turn, throwing on the first one that is
 * missing. cardView and getRoot refer to the same object.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileContractCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ImageView rowDivider;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileContractCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull ImageView rowDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.row1 = row1;
    this.row2 = row2;
    this.rowDivider = rowDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileContractCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileContractCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_profile_contract_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileContractCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The card is the root itself rather than a child found by ID, so it needs no lookup. This
      // cast runs before any search, so a root of another type fails with ClassCastException
      // before any missing ID is reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // row1, row2, row_divider and title are checked in this order. A layout missing both rows
      // reports only row1.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_divider;
      ImageView rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and cardView hold the same
      // instance.
      return new ListItemPlayerProfileContractCardBinding((MaterialCardView) rootView, cardView,
          row1, row2, rowDivider, title);
    }
    // The message takes the form "Missing required view with ID: " followed by a name such as
    // package:id/row_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
