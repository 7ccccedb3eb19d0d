/*
 * Binds a list-item layout rooted at a ConstraintLayout with three required children: a plain View
 * and two TextViews. inflate creates the view tree detached, attaches it on request and hands it
 * to bind. bind resolves each child in turn and builds the holder only once all three are found,
 * so every public field stays non-null for the holder's lifetime.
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

public final class ListItemStateFarmLineupOptimizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View selvimexRippleViewId;

  @NonNull
  public final TextView optimizeLineup;

  @NonNull
  public final TextView presentedBy;

  private ListItemStateFarmLineupOptimizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selvimexRippleViewId, @NonNull TextView optimizeLineup,
      @NonNull TextView presentedBy) {
    this.rootView = rootView;
    this.selvimexRippleViewId = selvimexRippleViewId;
    this.optimizeLineup = optimizeLineup;
    this.presentedBy = presentedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStateFarmLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStateFarmLineupOptimizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned root is the
    // inflated layout itself, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.list_item_state_farm_lineup_optimizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStateFarmLineupOptimizerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // IDs are checked in field order, so when several are absent the error names the first one:
    // selvimex_ripple_view_id before optimize_lineup.
    missingId: {
      id = R.id.selvimex_ripple_view_id;
      View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, id);
      if (selvimexRippleViewId == null) {
        break missingId;
      }

      id = R.id.optimize_lineup;
      TextView optimizeLineup = ViewBindings.findChildViewById(rootView, id);
      if (optimizeLineup == null) {
        break missingId;
      }

      id = R.id.presented_by;
      TextView presentedBy = ViewBindings.findChildViewById(rootView, id);
      if (presentedBy == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ListItemStateFarmLineupOptimizerBinding((ConstraintLayout) rootView,
          selvimexRippleViewId, optimizeLineup, presentedBy);
    }
    // For example, a layout lacking presented_by leaves id at R.id.presented_by, and
    // getResourceName turns that into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
