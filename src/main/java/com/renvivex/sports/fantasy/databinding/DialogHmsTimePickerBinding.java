/*
 * Binds the dialog_hms_time_picker layout, a FrameLayout root that contains one HmsPickerView.
 * Each inflate path ends in bind. Bind fetches the picker by the id hmsPickerView and throws a
 * NullPointerException naming that id if the layout lacks it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

import xyz.aprildown.hmspickerview.HmsPickerView;

public final class DialogHmsTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HmsPickerView hmsPickerView;

  private DialogHmsTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull HmsPickerView hmsPickerView) {
    this.rootView = rootView;
    this.hmsPickerView = hmsPickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHmsTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmsTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_hms_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHmsTimePickerBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched, so the picker must be a child of the root, not
    // the root itself.
    HmsPickerView hmsPickerView = ViewBindings.findChildViewById(rootView, R.id.hmsPickerView);
    if (hmsPickerView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.hmsPickerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new DialogHmsTimePickerBinding((FrameLayout) rootView, hmsPickerView);
  }
}
