/*
 * Binds a layout whose root is a single TextView and exposes that view both as the root and as
 * title. bind does no child lookups, only a null check and a cast.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemScoringPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  /**
   * When built by bind, both arguments are the same object.
   */
  private ListItemScoringPreviewHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoringPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoringPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound as is, so the layout's root element must be a TextView.
    View root = inflater.inflate(R.layout.list_item_scoring_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoringPreviewHeaderBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would reject a null root before the cast, so this check
    // stands in for them.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the title.
    TextView title = (TextView) rootView;

    // A root of any other class fails here with ClassCastException.
    return new ListItemScoringPreviewHeaderBinding((TextView) rootView, title);
  }
}
