/*
 * Binds the dialog_number_picker layout, whose root view is itself a NumberPicker. Each inflate
 * path ends in bind. Bind casts the root and stores that one object as both rootView and
 * numberPicker, without any lookup by id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final NumberPicker rootView;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogNumberPickerBinding(@NonNull NumberPicker rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public NumberPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so a null argument is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NumberPicker; both fields then refer to this
    // same view.
    NumberPicker numberPicker = (NumberPicker) rootView;
    return new DialogNumberPickerBinding(numberPicker, numberPicker);
  }
}
