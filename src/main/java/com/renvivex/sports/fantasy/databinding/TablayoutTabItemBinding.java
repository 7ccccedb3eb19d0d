/*
 * Wraps the tablayout_tab_item layout, whose root is itself a single TextView, so text1 and
 * getRoot return the same object. The inflate overloads pass the inflated root to bind, which only
 * casts it and looks up no ids.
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

public final class TablayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TablayoutTabItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned TextView has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use parent's layout params without
    // attaching. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tablayout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView", before
    // any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails with ClassCastException here, because the layout has
    // no separate child to search for.
    TextView text1 = (TextView) rootView;

    return new TablayoutTabItemBinding((TextView) rootView, text1);
  }
}
