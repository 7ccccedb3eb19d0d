/*
 * Binds the lineup optimizer's column header row to its four text views, so the values can be set
 * directly. inflate creates the row from its layout, and bind then looks up each header by id. The
 * private constructor runs only once all four lookups succeed, so every public field is non-null
 * for the life of the binding.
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

/**
 * Instances come only from bind, and no field changes after the constructor runs.
 */
public final class ListItemLineupOptimizerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerOpp;

  @NonNull
  public final TextView headerPlayer;

  @NonNull
  public final TextView headerPos;

  @NonNull
  public final TextView headerProj;

  private ListItemLineupOptimizerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerOpp, @NonNull TextView headerPlayer, @NonNull TextView headerPos,
      @NonNull TextView headerProj) {
    this.rootView = rootView;
    this.headerOpp = headerOpp;
    this.headerPlayer = headerPlayer;
    this.headerPos = headerPos;
    this.headerProj = headerProj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLineupOptimizerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is attached manually after inflation rather than by the inflater, so the result is
   * always the row's own root. attachToParent set to true needs a non-null parent, or addView
   * throws.
   */
  @NonNull
  public static ListItemLineupOptimizerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lineup_optimizer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupOptimizerHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup writes its id before searching. When a null result breaks out, the failing id is
    // still held for the error below.
    missingId: {
      id = R.id.header_opp;
      TextView headerOpp = ViewBindings.findChildViewById(rootView, id);
      if (headerOpp == null) {
        break missingId;
      }

      id = R.id.header_player;
      TextView headerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayer == null) {
        break missingId;
      }

      id = R.id.header_pos;
      TextView headerPos = ViewBindings.findChildViewById(rootView, id);
      if (headerPos == null) {
        break missingId;
      }

      id = R.id.header_proj;
      TextView headerProj = ViewBindings.findChildViewById(rootView, id);
      if (headerProj == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new ListItemLineupOptimizerHeaderBinding((ConstraintLayout) rootView, headerOpp,
          headerPlayer, headerPos, headerProj);
    }
    // getResourceName maps the failing id to its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
