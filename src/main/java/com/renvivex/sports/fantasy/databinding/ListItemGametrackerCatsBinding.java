/*
 * Wraps an inflated category row so its three text views can be used as typed fields instead of
 * being looked up by id each time. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child and builds the binding through the private constructor,
 * which is the only way instances are made. Every field is set once there, so a binding stays tied
 * to the one view tree it was built from.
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

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_gametracker_cats
 */
public final class ListItemGametrackerCatsBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found under R.id.gametracker_category_name; bind will not build the binding without
   * it.
   */
  @NonNull
  public final TextView gametrackerCategoryName;

  @NonNull
  public final TextView gametrackerCategoryPlayer1Value;

  @NonNull
  public final TextView gametrackerCategoryPlayer2Value;

  /**
   * Private, so every instance comes from bind after each child has been confirmed non-null.
   */
  private ListItemGametrackerCatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gametrackerCategoryName,
      @NonNull TextView gametrackerCategoryPlayer1Value,
      @NonNull TextView gametrackerCategoryPlayer2Value) {
    this.rootView = rootView;
    this.gametrackerCategoryName = gametrackerCategoryName;
    this.gametrackerCategoryPlayer1Value = gametrackerCategoryPlayer1Value;
    this.gametrackerCategoryPlayer2Value = gametrackerCategoryPlayer2Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGametrackerCatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGametrackerCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with true would
    // return the parent rather than the row; the parent here only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.list_item_gametracker_cats, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGametrackerCatsBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported.
    int id;
    // Children are checked in a fixed order, and the first missing one ends the block with its id
    // left in id. For example, if the name and player 1 views exist but player 2's does not, id
    // ends as R.id.gametracker_category_player_2_value and that id is reported.
    missingId: {
      id = R.id.gametracker_category_name;
      TextView gametrackerCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerCategoryName == null) {
        break missingId;
      }

      id = R.id.gametracker_category_player_1_value;
      TextView gametrackerCategoryPlayer1Value = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerCategoryPlayer1Value == null) {
        break missingId;
      }

      id = R.id.gametracker_category_player_2_value;
      TextView gametrackerCategoryPlayer2Value = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerCategoryPlayer2Value == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new ListItemGametrackerCatsBinding((LinearLayout) rootView, gametrackerCategoryName,
          gametrackerCategoryPlayer1Value, gametrackerCategoryPlayer2Value);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
