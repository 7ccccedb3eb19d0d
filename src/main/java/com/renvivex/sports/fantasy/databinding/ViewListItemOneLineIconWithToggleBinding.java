/*
 * Binds a one-line list row with an icon, a title and a MaterialSwitch, placed against two
 * Guidelines under a ConstraintLayout root. inflate builds
 * R.layout.view_list_item_one_line_icon_with_toggle and passes the root to bind. bind looks up
 * five children in a fixed order and reports the first missing one by name. The linearLayout field
 * is the root itself, taken by cast, not a separate child.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ViewListItemOneLineIconWithToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size, invisible ConstraintLayout helpers; moving one, for example with
   * setGuidePercent, moves the views constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView icon;

  /**
   * Holds a ConstraintLayout that is the same object as rootView, because bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView title;

  /**
   * MaterialSwitch is a CompoundButton, so its state is read and set with isChecked and setChecked
   * and observed through setOnCheckedChangeListener.
   */
  @NonNull
  public final MaterialSwitch toggle;

  private ViewListItemOneLineIconWithToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView icon,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView title,
      @NonNull MaterialSwitch toggle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemOneLineIconWithToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemOneLineIconWithToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row root is returned rather than the parent; the row is
    // added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item_one_line_icon_with_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemOneLineIconWithToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run guideline2, guideline3, icon, title, toggle. If only toggle is absent, id holds
    // R.id.toggle when the block ends, and the message names it.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This step cannot leave the block, since the root is cast, not searched. A root that is not
      // a ConstraintLayout fails here with ClassCastException, before title and toggle are looked
      // up.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView is passed both as the root and as
      // linearLayout.
      return new ViewListItemOneLineIconWithToggleBinding((ConstraintLayout) rootView, guideline2,
          guideline3, icon, linearLayout, title, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
