/*
 * Binds the value widget layout by inflating it straight into a required parent and then treating
 * that parent as the root. bind finds label, overflow_button and value beneath the root and throws
 * with the first missing ID's name. The root is kept as a plain View, so no cast applies.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetValueViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView overflowButton;

  @NonNull
  public final TextView value;

  private WidgetValueViewBinding(@NonNull View rootView, @NonNull TextView label, @NonNull ImageView overflowButton, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.overflowButton = overflowButton;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent
    // at once, so nothing is added later.
    inflater.inflate(R.layout.widget_value_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetValueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.overflow_button;
      ImageView overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the same parent that was passed to
      // inflate.
      return new WidgetValueViewBinding(rootView, label, overflowButton, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
