/*
 * Binds the matchup group layout, whose root is a LinearLayout holding an away ScoringView, a
 * divider ImageView and a home ScoringView. inflate creates a fresh root, optionally adds it to a
 * parent, and passes that new root to bind. bind resolves away, divider and home, then casts the
 * root to LinearLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.scoring.ScoringView;

public final class WidgetMatchupViewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoringView away;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ScoringView home;

  private WidgetMatchupViewGroupBinding(@NonNull LinearLayout rootView, @NonNull ScoringView away,
      @NonNull ImageView divider, @NonNull ScoringView home) {
    this.rootView = rootView;
    this.away = away;
    this.divider = divider;
    this.home = home;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMatchupViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params derived
    // from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMatchupViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns the new root itself. When
    // attachToParent is true, the root is then added with addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.widget_matchup_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMatchupViewGroupBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: away, divider, home. The first null ends the search.
    missingId: {
      id = R.id.away;
      ScoringView away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home;
      ScoringView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found. A rootView of
      // another type that contains all three ids therefore throws ClassCastException here, not the
      // missing-view error.
      return new WidgetMatchupViewGroupBinding((LinearLayout) rootView, away, divider, home);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
