/*
 * Binds the dialog_edit_owner_info layout, a LinearLayout root holding two TextInputLayout
 * wrappers and two TextInputEditText fields, all exposed as public final fields. The inflate
 * overloads inflate the layout and pass its root to bind. Bind resolves the four ids in this
 * order: email layout, name layout, email field, name field. It stops at the first one that is
 * missing and throws instead of returning a partly filled holder.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditOwnerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputEditText ownerEmail;

  @NonNull
  public final TextInputEditText ownerName;

  private DialogEditOwnerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputEditText ownerEmail, @NonNull TextInputEditText ownerName) {
    this.rootView = rootView;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.ownerEmail = ownerEmail;
    this.ownerName = ownerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_owner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOwnerInfoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Lookups run in the order below, so when several ids are absent only the earliest is
    // reported: with both owner_email and owner_name missing, the break at owner_email fires first
    // and the message names owner_email.
    missingId: {
      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.owner_email;
      TextInputEditText ownerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmail == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogEditOwnerInfoBinding((LinearLayout) rootView, inputLayoutEmail,
          inputLayoutName, ownerEmail, ownerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
