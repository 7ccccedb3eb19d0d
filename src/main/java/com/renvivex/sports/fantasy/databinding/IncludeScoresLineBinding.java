/*
 * Binds a score line laid out in a LinearLayout root, made up of a title, an icon, one big stat
 * and three column text fields. inflate creates the root from the layout, optionally adds it to a
 * parent and passes it to bind. bind looks up all six children in a fixed order and throws on the
 * first one missing, so a returned binding always has every field non-null.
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

public final class IncludeScoresLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigStat;

  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col2;

  @NonNull
  public final TextView col3;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView title;

  private IncludeScoresLineBinding(@NonNull LinearLayout rootView, @NonNull TextView bigStat,
      @NonNull TextView col1, @NonNull TextView col2, @NonNull TextView col3,
      @NonNull ShapeableImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigStat = bigStat;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScoresLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScoresLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.include_scores_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScoresLineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.big_stat;
      TextView bigStat = ViewBindings.findChildViewById(rootView, id);
      if (bigStat == null) {
        break missingId;
      }

      id = R.id.col_1;
      TextView col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col_2;
      TextView col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col_3;
      TextView col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      // Besides being present, the view with this id must be a ShapeableImageView, or the
      // assignment fails with ClassCastException.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and it only happens once all six children have been
      // found.
      return new IncludeScoresLineBinding((LinearLayout) rootView, bigStat, col1, col2, col3, icon,
          title);
    }
    // Example: if col_2 is absent, the loop stops there with id set to R.id.col_2, and col_3, icon
    // and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
