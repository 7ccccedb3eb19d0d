/*
 * Binds the trade section header layout, whose root is a ConstraintLayout, to its two required
 * TextViews. inflate creates the header from the layout resource and passes its root to bind,
 * which finds proj_points and then section_title below the root. A missing one stops the search
 * and is named in a NullPointerException.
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

public final class ListItemTradeSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView projPoints;

  @NonNull
  public final TextView sectionTitle;

  private ListItemTradeSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView projPoints, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.projPoints = projPoints;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching manually lets it shape layout params while root stays the
    // header itself.
    View root = inflater.inflate(R.layout.list_item_trade_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID searched last, so a break reports the first missing view.
    missingId: {
      id = R.id.proj_points;
      TextView projPoints = ViewBindings.findChildViewById(rootView, id);
      if (projPoints == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ListItemTradeSectionHeaderBinding((ConstraintLayout) rootView, projPoints,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
