/*
 * Inflates the style preview layout, a coordinator root holding a toolbar and sixteen numbered
 * text views, and binds each of them into a final field. inflate(inflater) delegates to the
 * three-argument form, which inflates without attaching, adds the root to parent only when
 * attachToParent is set, and passes the root to bind. bind checks every view in a fixed order. It
 * either returns a binding in which no field is null or throws a NullPointerException naming the
 * first missing ID. The constructor is private and bind is its only caller, so no binding exists
 * with missing views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityStylesPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The sixteen text view fields are declared, passed and checked in the order of their names as
   * text. This places textColor10 through textColor16 between textColor1 and textColor2, not in
   * numeric order.
   */
  @NonNull
  public final TextView textColor1;

  @NonNull
  public final TextView textColor10;

  @NonNull
  public final TextView textColor11;

  @NonNull
  public final TextView textColor12;

  @NonNull
  public final TextView textColor13;

  @NonNull
  public final TextView textColor14;

  @NonNull
  public final TextView textColor15;

  @NonNull
  public final TextView textColor16;

  @NonNull
  public final TextView textColor2;

  @NonNull
  public final TextView textColor3;

  @NonNull
  public final TextView textColor4;

  @NonNull
  public final TextView textColor5;

  @NonNull
  public final TextView textColor6;

  @NonNull
  public final TextView textColor7;

  @NonNull
  public final TextView textColor8;

  @NonNull
  public final TextView textColor9;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every parameter between rootView and toolbar is a TextView. Swapping two arguments in the call
   * inside bind would still compile but would silently bind the wrong views, so the argument order
   * there must match this parameter list exactly.
   */
  private ActivityStylesPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView textColor1, @NonNull TextView textColor10, @NonNull TextView textColor11,
      @NonNull TextView textColor12, @NonNull TextView textColor13, @NonNull TextView textColor14,
      @NonNull TextView textColor15, @NonNull TextView textColor16, @NonNull TextView textColor2,
      @NonNull TextView textColor3, @NonNull TextView textColor4, @NonNull TextView textColor5,
      @NonNull TextView textColor6, @NonNull TextView textColor7, @NonNull TextView textColor8,
      @NonNull TextView textColor9, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textColor1 = textColor1;
    this.textColor10 = textColor10;
    this.textColor11 = textColor11;
    this.textColor12 = textColor12;
    this.textColor13 = textColor13;
    this.textColor14 = textColor14;
    this.textColor15 = textColor15;
    this.textColor16 = textColor16;
    this.textColor2 = textColor2;
    this.textColor3 = textColor3;
    this.textColor4 = textColor4;
    this.textColor5 = textColor5;
    this.textColor6 = textColor6;
    this.textColor7 = textColor7;
    this.textColor8 = textColor8;
    this.textColor9 = textColor9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStylesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStylesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the check below so the
    // root is added once. A null parent together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_styles_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStylesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The ID is saved in id before each search, so breaking out of this labeled block carries the
    // first missing view's ID to the error built after it. A successful pass never leaves the
    // block, because it returns from inside.
    missingId: {
      // Lookups run in the order text_color_1, text_color_10 to text_color_16, text_color_2 to
      // text_color_9, then toolbar. If both text_color_2 and text_color_12 are absent, the error
      // names text_color_12, because it is reached first.
      id = R.id.text_color_1;
      TextView textColor1 = ViewBindings.findChildViewById(rootView, id);
      if (textColor1 == null) {
        break missingId;
      }

      id = R.id.text_color_10;
      TextView textColor10 = ViewBindings.findChildViewById(rootView, id);
      if (textColor10 == null) {
        break missingId;
      }

      id = R.id.text_color_11;
      TextView textColor11 = ViewBindings.findChildViewById(rootView, id);
      if (textColor11 == null) {
        break missingId;
      }

      id = R.id.text_color_12;
      TextView textColor12 = ViewBindings.findChildViewById(rootView, id);
      if (textColor12 == null) {
        break missingId;
      }

      id = R.id.text_color_13;
      TextView textColor13 = ViewBindings.findChildViewById(rootView, id);
      if (textColor13 == null) {
        break missingId;
      }

      id = R.id.text_color_14;
      TextView textColor14 = ViewBindings.findChildViewById(rootView, id);
      if (textColor14 == null) {
        break missingId;
      }

      id = R.id.text_color_15;
      TextView textColor15 = ViewBindings.findChildViewById(rootView, id);
      if (textColor15 == null) {
        break missingId;
      }

      id = R.id.text_color_16;
      TextView textColor16 = ViewBindings.findChildViewById(rootView, id);
      if (textColor16 == null) {
        break missingId;
      }

      id = R.id.text_color_2;
      TextView textColor2 = ViewBindings.findChildViewById(rootView, id);
      if (textColor2 == null) {
        break missingId;
      }

      id = R.id.text_color_3;
      TextView textColor3 = ViewBindings.findChildViewById(rootView, id);
      if (textColor3 == null) {
        break missingId;
      }

      id = R.id.text_color_4;
      TextView textColor4 = ViewBindings.findChildViewById(rootView, id);
      if (textColor4 == null) {
        break missingId;
      }

      id = R.id.text_color_5;
      TextView textColor5 = ViewBindings.findChildViewById(rootView, id);
      if (textColor5 == null) {
        break missingId;
      }

      id = R.id.text_color_6;
      TextView textColor6 = ViewBindings.findChildViewById(rootView, id);
      if (textColor6 == null) {
        break missingId;
      }

      id = R.id.text_color_7;
      TextView textColor7 = ViewBindings.findChildViewById(rootView, id);
      if (textColor7 == null) {
        break missingId;
      }

      id = R.id.text_color_8;
      TextView textColor8 = ViewBindings.findChildViewById(rootView, id);
      if (textColor8 == null) {
        break missingId;
      }

      id = R.id.text_color_9;
      TextView textColor9 = ViewBindings.findChildViewById(rootView, id);
      if (textColor9 == null) {
        break missingId;
      }

      // The toolbar is checked last, so its absence is reported only once all sixteen text views
      // have been found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a CoordinatorLayout
      // therefore passes all the checks and fails here with a ClassCastException instead of the
      // missing-view error.
      return new ActivityStylesPreviewBinding((CoordinatorLayout) rootView, textColor1, textColor10,
          textColor11, textColor12, textColor13, textColor14, textColor15, textColor16, textColor2,
          textColor3, textColor4, textColor5, textColor6, textColor7, textColor8, textColor9,
          toolbar);
    }
    // getResourceName gives the package-qualified name, such as package:id/text_color_12, so the
    // message identifies the view by its layout ID rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
