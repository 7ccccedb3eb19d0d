/*
 * Binds the dialog_custom_picker layout: a LinearLayout root holding a ListView and a TextView
 * title. Both inflate overloads inflate the layout and hand the root to bind. Bind looks up each
 * child by id in a fixed order, then either builds the holder or throws naming the first id it
 * could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class DialogCustomPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPicker;

  @NonNull
  public final TextView title;

  private DialogCustomPickerBinding(@NonNull LinearLayout rootView, @NonNull ListView listPicker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listPicker = listPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPickerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // A break from this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup; for example, if list_picker is found but title is not, id
    // equals R.id.title and the message names title.
    missingId: {
      id = R.id.list_picker;
      ListView listPicker = ViewBindings.findChildViewById(rootView, id);
      if (listPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogCustomPickerBinding((LinearLayout) rootView, listPicker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
