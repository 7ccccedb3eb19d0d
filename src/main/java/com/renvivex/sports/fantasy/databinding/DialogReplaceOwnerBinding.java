/*
 * Binds the dialog_replace_owner layout, a LinearLayout root holding a RadioGroup, two
 * RadioButtons, a TextInputLayout and a TextInputEditText. The inflate overloads inflate the
 * layout and pass the root to bind. Bind resolves five ids in a fixed order. It returns a holder
 * only when every id is found, and otherwise throws naming the first missing one.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReplaceOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup historyChoices;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * keepHistory and replaceHistory are looked up by their own ids, separately from historyChoices,
   * so callers can check either button directly.
   */
  @NonNull
  public final RadioButton keepHistory;

  @NonNull
  public final RadioButton replaceHistory;

  private DialogReplaceOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup historyChoices, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputText, @NonNull RadioButton keepHistory,
      @NonNull RadioButton replaceHistory) {
    this.rootView = rootView;
    this.historyChoices = historyChoices;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.keepHistory = keepHistory;
    this.replaceHistory = replaceHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_replace_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceOwnerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Each failed lookup breaks out with id left at that lookup, so the throw reports only the
    // earliest gap; with keep_history and replace_history both missing, the break at keep_history
    // fires first and the message names keep_history.
    missingId: {
      id = R.id.history_choices;
      RadioGroup historyChoices = ViewBindings.findChildViewById(rootView, id);
      if (historyChoices == null) {
        break missingId;
      }

      // The input_layout and input_text ids are searched only under this root, so views with the
      // same ids in other layouts are not picked up.
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.keep_history;
      RadioButton keepHistory = ViewBindings.findChildViewById(rootView, id);
      if (keepHistory == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all five ids resolved.
      id = R.id.replace_history;
      RadioButton replaceHistory = ViewBindings.findChildViewById(rootView, id);
      if (replaceHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogReplaceOwnerBinding((LinearLayout) rootView, historyChoices, inputLayout,
          inputText, keepHistory, replaceHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
