/*
 * Binds the view_data_list_cell layout, a LinearLayout root with three value text views, each
 * paired with a FrameLayout container. bind looks up each value and then its container, value_1
 * then value_1_container and so on, and throws at the first id not found. The inflate overloads
 * create the root and pass it to bind. The pairs are separate fields, so code that works through
 * all three must name each one.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewDataListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value1;

  @NonNull
  public final FrameLayout value1Container;

  @NonNull
  public final TextView value2;

  @NonNull
  public final FrameLayout value2Container;

  @NonNull
  public final TextView value3;

  @NonNull
  public final FrameLayout value3Container;

  private ViewDataListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView value1,
      @NonNull FrameLayout value1Container, @NonNull TextView value2,
      @NonNull FrameLayout value2Container, @NonNull TextView value3,
      @NonNull FrameLayout value3Container) {
    this.rootView = rootView;
    this.value1 = value1;
    this.value1Container = value1Container;
    this.value2 = value2;
    this.value2Container = value2Container;
    this.value3 = value3;
    this.value3Container = value3Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use parent's layout params without
    // attaching. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_data_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataListCellBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // Each container is checked right after its value, so the order of lookups decides which id
      // a failure reports.
      id = R.id.value_1_container;
      FrameLayout value1Container = ViewBindings.findChildViewById(rootView, id);
      if (value1Container == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_2_container;
      FrameLayout value2Container = ViewBindings.findChildViewById(rootView, id);
      if (value2Container == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value_3_container;
      FrameLayout value3Container = ViewBindings.findChildViewById(rootView, id);
      if (value3Container == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ViewDataListCellBinding((LinearLayout) rootView, value1, value1Container, value2,
          value2Container, value3, value3Container);
    }
    // For example, if value_2_container is missing, value_1, value_1_container and value_2
    // succeed, and the message names value_2_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
