/*
 * Wraps the view_redesign_material_dialog_title_with_caption layout: a LinearLayout root with
 * caption and title TextViews and a plain View under the id title_extra_bottom_paddding. The
 * inflate overloads create the root, optionally add it to a parent, and pass it to bind. bind
 * resolves the three children in the fixed order caption, title, padding view, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ViewRedesignMaterialDialogTitleWithCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any widget under this id satisfies the lookup; the field name keeps the
   * spelling of its resource id.
   */
  @NonNull
  public final View titleExtraBottomPaddding;

  private ViewRedesignMaterialDialogTitleWithCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caption, @NonNull TextView title, @NonNull View titleExtraBottomPaddding) {
    this.rootView = rootView;
    this.caption = caption;
    this.title = title;
    this.titleExtraBottomPaddding = titleExtraBottomPaddding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedesignMaterialDialogTitleWithCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedesignMaterialDialogTitleWithCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching happens in a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_redesign_material_dialog_title_with_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedesignMaterialDialogTitleWithCaptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_extra_bottom_paddding;
      View titleExtraBottomPaddding = ViewBindings.findChildViewById(rootView, id);
      if (titleExtraBottomPaddding == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException, even after all three children were found.
      return new ViewRedesignMaterialDialogTitleWithCaptionBinding((LinearLayout) rootView, caption,
          title, titleExtraBottomPaddding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
