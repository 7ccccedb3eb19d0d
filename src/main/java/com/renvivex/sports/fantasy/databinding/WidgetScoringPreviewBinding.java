/*
 * Binds a scoring preview in a LinearLayout root, with an away and a home PlayerPreviewView
 * separated by a vertical divider. The one-argument inflate returns a detached view, while the
 * three-argument form can also add the inflated view to a parent. Either way bind resolves the
 * three children by ID and returns a binding, or throws naming the first missing ID.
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
import com.renvivex.sports.fantasy.widget.scoringpreview.PlayerPreviewView;

public final class WidgetScoringPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerPreviewView away;

  @NonNull
  public final PlayerPreviewView home;

  @NonNull
  public final ImageView verticalDivider;

  private WidgetScoringPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerPreviewView away, @NonNull PlayerPreviewView home,
      @NonNull ImageView verticalDivider) {
    this.rootView = rootView;
    this.away = away;
    this.home = home;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScoringPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetScoringPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. The view is added
    // manually when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_scoring_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScoringPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so if away is found but home is not, the divider is never
    // searched and the message names home.
    missingId: {
      id = R.id.away;
      PlayerPreviewView away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.home;
      PlayerPreviewView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      ImageView verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new WidgetScoringPreviewBinding((LinearLayout) rootView, away, home, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
