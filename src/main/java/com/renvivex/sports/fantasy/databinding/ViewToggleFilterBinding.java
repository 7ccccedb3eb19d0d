/*
 * Gives typed access to the single label text view of a layout whose root is a ConstraintLayout.
 * Both inflate overloads end in bind, which either returns the binding or throws when the label is
 * missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewToggleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  private ViewToggleFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout root and not parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_toggle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleFilterBinding bind(@NonNull View rootView) {
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      // getResourceName turns the numeric ID into its full resource name, so the message reads as
      // text rather than as a number.
      String missingId = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewToggleFilterBinding((ConstraintLayout) rootView, label);
  }
}
