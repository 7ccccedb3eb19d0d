/*
 * Binds the message layout: a FrameLayout root holding a description TextView and an included
 * border layout under id divider. bind finds the description, then finds the divider view and
 * wraps it with IncludeOneHalfDpBottomBorderBinding.bind, which gives a nested binding rather than
 * a plain view. A missing description or divider makes bind throw a NullPointerException naming
 * that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * This field is not a View but the binding of the included layout, built from the view found
   * under id divider.
   */
  @NonNull
  public final IncludeOneHalfDpBottomBorderBinding divider;

  private ViewMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull IncludeOneHalfDpBottomBorderBinding divider) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message, parent, false);
    // Attaching is done by addView after an unattached inflate, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      // The included layout's root is first found as a plain View; only after the null check is it
      // handed on to be wrapped.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      // The nested bind runs only once description and divider have both resolved, so any failure
      // inside it comes after those checks.
      IncludeOneHalfDpBottomBorderBinding binding_divider = IncludeOneHalfDpBottomBorderBinding.bind(divider);

      return new ViewMessageBinding((FrameLayout) rootView, description, binding_divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
