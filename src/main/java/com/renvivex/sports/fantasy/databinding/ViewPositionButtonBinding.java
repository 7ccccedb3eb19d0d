/*
 * Binds a position button layout: a FrameLayout root with one TextView, exposed as rosterPosEdit.
 * inflate creates the view tree and passes it to bind, which finds that single child by id. When
 * the child is absent, bind throws a NullPointerException naming the id's resource instead of
 * returning a holder with a null field.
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

public final class ViewPositionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rosterPosEdit;

  private ViewPositionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rosterPosEdit) {
    this.rootView = rootView;
    this.rosterPosEdit = rosterPosEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPositionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPositionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_position_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPositionButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.roster_pos_edit;
      TextView rosterPosEdit = ViewBindings.findChildViewById(rootView, id);
      if (rosterPosEdit == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other type throws ClassCastException after the
      // child lookup has passed.
      return new ViewPositionButtonBinding((FrameLayout) rootView, rosterPosEdit);
    }
    // Only one id is looked up, so the name reported here is always that of roster_pos_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
