/*
 * Wraps the fragment_under_construction layout, whose root is a single TextView with no children
 * to look up, so the binding holds nothing but that root.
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

public final class FragmentUnderConstructionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentUnderConstructionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned; addView attaches it when asked to
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_under_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, bind checks only the root: a null argument throws a
   * NullPointerException with the message rootView, and a root that is not a TextView fails the
   * cast with a ClassCastException.
   */
  @NonNull
  public static FragmentUnderConstructionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUnderConstructionBinding((TextView) rootView);
  }
}
