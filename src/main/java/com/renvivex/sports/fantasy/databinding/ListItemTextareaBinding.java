/*
 * Binds a text-area list item whose root is a DataTableItemFrameLayout. The item contains a title,
 * a LinearLayout input container and an EditText. inflate loads the layout and calls bind. bind
 * finds the three children in order and throws a NullPointerException naming the first missing id.
 * A returned binding therefore holds non-null references to every view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemTextareaBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * The editable field, typed as EditText, which is where entered text is read from or written to.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout textInputContainer;

  @NonNull
  public final TextView title;

  private ListItemTextareaBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull EditText inputText, @NonNull LinearLayout textInputContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.textInputContainer = textInputContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input_text is checked before text_input_container and title. A layout missing all three
      // reports R.id.input_text.
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The container is looked up independently of the EditText. Both are found by id under the
      // root, so neither lookup depends on the other succeeding, beyond the order of checks.
      id = R.id.text_input_container;
      LinearLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a DataTableItemFrameLayout, or the cast throws ClassCastException. The
      // cast happens only after all three children are found.
      return new ListItemTextareaBinding((DataTableItemFrameLayout) rootView, inputText,
          textInputContainer, title);
    }
    // id holds whichever of the three lookups failed first, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
