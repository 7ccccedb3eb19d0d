/*
 * Binds list_item_pending_claims_add_new, a ConstraintLayout row with an icon and a text label.
 * The icon and text are looked up by id, but the row field is the root itself, so rootView and
 * addPlayerRow refer to the same object. bind throws a NullPointerException naming the first of
 * the two looked-up ids that is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPendingClaimsAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlayerIcon;

  /**
   * Same object as the private rootView, offered as a public field so callers can reach the root
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout addPlayerRow;

  @NonNull
  public final TextView addPlayerText;

  private ListItemPendingClaimsAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlayerIcon, @NonNull ConstraintLayout addPlayerRow,
      @NonNull TextView addPlayerText) {
    this.rootView = rootView;
    this.addPlayerIcon = addPlayerIcon;
    this.addPlayerRow = addPlayerRow;
    this.addPlayerText = addPlayerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingClaimsAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so the root is attached only by addView below; attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ListItemPendingClaimsAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_claims_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingClaimsAddNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two ids are checked. If add_player_icon is missing, add_player_text is never looked up
    // and the icon's id is reported.
    missingId: {
      id = R.id.add_player_icon;
      ImageView addPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerIcon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search, so it cannot be missing and id is left
      // unchanged here; a root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout addPlayerRow = (ConstraintLayout) rootView;

      id = R.id.add_player_text;
      TextView addPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerText == null) {
        break missingId;
      }

      return new ListItemPendingClaimsAddNewBinding((ConstraintLayout) rootView, addPlayerIcon,
          addPlayerRow, addPlayerText);
    }
    // Resolves the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
