/*
 * Wraps a layout whose root is a LinearLayout with no child views bound by id, so the binding
 * exposes only that root. inflate creates the view and optionally attaches it to a parent, then
 * hands it to bind, which checks for null and casts.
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

public final class IncludeRowPlayerProfileStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeRowPlayerProfileStatsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowPlayerProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRowPlayerProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below, so if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.include_row_player_profile_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRowPlayerProfileStatsBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new IncludeRowPlayerProfileStatsBinding((LinearLayout) rootView);
  }
}
