/*
 * Binds a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * returns that TextView with its exact type. Both inflate overloads end in bind, which only checks
 * for null and casts.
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

public final class WidgetLeagueStatusCardTextContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WidgetLeagueStatusCardTextContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeagueStatusCardTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the new TextView unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLeagueStatusCardTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params without attaching it. Attaching is done afterwards by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_league_status_card_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLeagueStatusCardTextContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a TextView; any TextView is accepted.
    return new WidgetLeagueStatusCardTextContentBinding((TextView) rootView);
  }
}
