/*
 * Inflates the change-logo bottom sheet, a linear layout root with buttons for selecting and for
 * taking a photo, and binds both into final fields. inflate(inflater) calls the three-argument
 * form, which inflates detached, optionally adds the root to parent, and then runs bind. bind
 * returns a complete binding or throws naming the first missing view.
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

public final class BottomSheetChangeLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectPhotoButton;

  @NonNull
  public final TextView takePhotoButton;

  private BottomSheetChangeLogoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectPhotoButton, @NonNull TextView takePhotoButton) {
    this.rootView = rootView;
    this.selectPhotoButton = selectPhotoButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The explicit addView attaches once, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_change_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is set before each search, so a break leaves id holding the view that was not
      // found. The select button is checked before the take button, so if both are absent the
      // error names select_photo_button.
      id = R.id.select_photo_button;
      TextView selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      TextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than the missing-view error.
      return new BottomSheetChangeLogoBinding((LinearLayout) rootView, selectPhotoButton,
          takePhotoButton);
    }
    // Resolves the ID to a name such as package:id/take_photo_button for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
