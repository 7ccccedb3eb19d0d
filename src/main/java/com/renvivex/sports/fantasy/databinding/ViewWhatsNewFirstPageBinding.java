/*
 * Wraps a page layout with no child views to look up, keeping only its LinearLayout root. Both
 * inflate overloads end in bind, which rejects a null root and casts the rest to LinearLayout.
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

/**
 * Binds R.layout.view_whats_new_first_page.
 */
public final class ViewWhatsNewFirstPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewWhatsNewFirstPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhatsNewFirstPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the view bound is always the
    // inflated page itself, never the parent.
    View root = inflater.inflate(R.layout.view_whats_new_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhatsNewFirstPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewWhatsNewFirstPageBinding((LinearLayout) rootView);
  }
}
