/*
 * Binds a score view whose root is a LinearLayout holding an icon and six text views: ncp,
 * projection, score, subtitle, title and win probability. The one-argument inflate builds a
 * detached view. The three-argument form inflates with the parent only for layout parameters and
 * adds the result to the parent itself when asked. Both end in bind, which resolves the seven
 * children by ID in a fixed order and casts the root to LinearLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView ncp;

  @NonNull
  public final TextView projection;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView winProbability;

  private WidgetScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView icon,
      @NonNull TextView ncp, @NonNull TextView projection, @NonNull TextView score,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView winProbability) {
    this.rootView = rootView;
    this.icon = icon;
    this.ncp = ncp;
    this.projection = projection;
    this.score = score;
    this.subtitle = subtitle;
    this.title = title;
    this.winProbability = winProbability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a view attached to nothing, which the caller must add
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it never attaches. When attachToParent is true the
    // view is added explicitly below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScoreViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the absent view's ID in it. If icon
    // through score resolve but subtitle does not, the title and win_probability lookups are
    // skipped and the message names subtitle.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ncp;
      TextView ncp = ViewBindings.findChildViewById(rootView, id);
      if (ncp == null) {
        break missingId;
      }

      id = R.id.projection;
      TextView projection = ViewBindings.findChildViewById(rootView, id);
      if (projection == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.win_probability;
      TextView winProbability = ViewBindings.findChildViewById(rootView, id);
      if (winProbability == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new WidgetScoreViewBinding((LinearLayout) rootView, icon, ncp, projection, score,
          subtitle, title, winProbability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
