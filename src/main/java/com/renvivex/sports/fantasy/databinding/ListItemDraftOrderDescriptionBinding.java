/*
 * Binds the list_item_draft_order_description layout, whose LinearLayout root is also exposed as
 * the container field. There are no child lookups: inflate inflates without attaching, adds the
 * root to the parent when asked, and bind rejects null and casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftOrderDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so container and getRoot return one view.
   */
  @NonNull
  public final LinearLayout container;

  private ListItemDraftOrderDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraftOrderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraftOrderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.list_item_draft_order_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraftOrderDescriptionBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;
    return new ListItemDraftOrderDescriptionBinding((LinearLayout) rootView, container);
  }
}
