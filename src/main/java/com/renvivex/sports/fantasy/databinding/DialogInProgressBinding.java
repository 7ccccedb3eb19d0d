/*
 * Binds the dialog_in_progress layout, a LinearLayout root with one TextView found by the id
 * dialog_message. Both inflate overloads inflate the layout and pass the root to bind. Bind looks
 * up the message view and throws, naming the id, when it is absent.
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

public final class DialogInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  private DialogInProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInProgressBinding bind(@NonNull View rootView) {
    // The lookup covers rootView's descendants only; a missing view becomes an exception naming
    // dialog_message rather than a null field.
    TextView dialogMessage = ViewBindings.findChildViewById(rootView, R.id.dialog_message);
    if (dialogMessage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.dialog_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogInProgressBinding((LinearLayout) rootView, dialogMessage);
  }
}
