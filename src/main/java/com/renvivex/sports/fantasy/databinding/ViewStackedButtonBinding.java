/*
 * Binds the stacked-button layout: an icon, a label, and a counter text view inside its own
 * counter container, all under a ConstraintLayout root. Bind finds each child once and keeps it in
 * a final field. Both inflate overloads end in bind, and a missing child makes bind throw a
 * NullPointerException naming that child's resource.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewStackedButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout counterContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ViewStackedButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull LinearLayout counterContainer, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStackedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly; addView below runs only for a true flag, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_stacked_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackedButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in alphabetical order of their ids, so an earlier missing view hides any
    // later one. For example, if both icon and label are missing, id stops at R.id.icon and only
    // the icon is named.
    missingId: {
      id = R.id.counter;
      // A view with this id that is not a TextView throws ClassCastException on assignment rather
      // than leading to the missing-view message.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_container;
      LinearLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ViewStackedButtonBinding((ConstraintLayout) rootView, counter, counterContainer,
          icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
