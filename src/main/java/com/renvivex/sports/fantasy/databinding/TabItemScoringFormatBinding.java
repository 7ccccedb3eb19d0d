/*
 * Holds typed references to the two text views of the tab_item_scoring_format layout, subtype and
 * type, so callers do not have to look them up by id again. Both inflate overloads create the root
 * view and pass it to bind. bind finds each child by id in a fixed order and stops at the first id
 * it cannot find. getRoot returns the same ConstraintLayout that bind received.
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

public final class TabItemScoringFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtype;

  @NonNull
  public final TextView type;

  /**
   * Private, so an instance can only come from bind, after every required child has been found.
   */
  private TabItemScoringFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtype, @NonNull TextView type) {
    this.rootView = rootView;
    this.subtype = subtype;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemScoringFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemScoringFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while this method decides whether to attach. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tab_item_scoring_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before bind makes no difference to the lookups, because bind only searches below
    // root.
    return bind(root);
  }

  @NonNull
  public static TabItemScoringFormatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subtype;
      TextView subtype = ViewBindings.findChildViewById(rootView, id);
      if (subtype == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TabItemScoringFormatBinding((ConstraintLayout) rootView, subtype, type);
    }
    // The message names the resource, e.g. "com.renvivex.sports.fantasy:id/type" when only type is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
