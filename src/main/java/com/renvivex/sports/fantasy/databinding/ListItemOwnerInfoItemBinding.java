/*
 * Binds the list_item_owner_info_item layout, a LinearLayout root holding one ValueView, so
 * callers reach that ValueView as a typed field. Both inflate overloads go through bind, which
 * throws a NullPointerException naming value_view if the child is absent.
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
import com.renvivex.sports.fantasy.widget.ValueView;

public final class ListItemOwnerInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns; the binding holds no other child view.
   */
  @NonNull
  public final ValueView valueView;

  private ListItemOwnerInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ValueView valueView) {
    this.rootView = rootView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOwnerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but the root is attached only by the addView call, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ListItemOwnerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_owner_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast to succeed, and the ValueView must be a
   * descendant, since the lookup skips the root itself.
   */
  @NonNull
  public static ListItemOwnerInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.value_view;
      ValueView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ListItemOwnerInfoItemBinding((LinearLayout) rootView, valueView);
    }
    // Gives the package:id/value_view style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
