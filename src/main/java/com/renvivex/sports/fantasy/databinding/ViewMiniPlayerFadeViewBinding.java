/*
 * Binds the mini player fade layout, a ConstraintLayout root. It holds three TextViews (desc,
 * status, title), an ImageView icon, and two Material ShapeableImageViews (indicator and lock
 * icon). inflate builds the tree and always hands the root to bind. bind resolves the six children
 * in the fixed order fade_desc, fade_icon, fade_indicator, fade_lock_icon, fade_status,
 * fade_title, and throws a NullPointerException naming the first id not found. A binding that is
 * returned therefore holds a non-null reference for every field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewMiniPlayerFadeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fadeDesc;

  @NonNull
  public final ImageView fadeIcon;

  /**
   * ShapeableImageView is an ImageView subclass from the Material library that supports shape
   * appearance, so this field and fadeLockIcon can use that API as well as ImageView's.
   */
  @NonNull
  public final ShapeableImageView fadeIndicator;

  @NonNull
  public final ShapeableImageView fadeLockIcon;

  @NonNull
  public final TextView fadeStatus;

  @NonNull
  public final TextView fadeTitle;

  /**
   * The constructor is private, so bind is the only caller, and it passes references only after
   * all six lookups succeed.
   */
  private ViewMiniPlayerFadeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fadeDesc, @NonNull ImageView fadeIcon,
      @NonNull ShapeableImageView fadeIndicator, @NonNull ShapeableImageView fadeLockIcon,
      @NonNull TextView fadeStatus, @NonNull TextView fadeTitle) {
    this.rootView = rootView;
    this.fadeDesc = fadeDesc;
    this.fadeIcon = fadeIcon;
    this.fadeIndicator = fadeIndicator;
    this.fadeLockIcon = fadeLockIcon;
    this.fadeStatus = fadeStatus;
    this.fadeTitle = fadeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniPlayerFadeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniPlayerFadeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is used only for layout params, and the addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mini_player_fade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniPlayerFadeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and leaves the block at once. For example, if
    // fade_lock_icon and fade_title are both absent, the first three lookups succeed,
    // fade_lock_icon fails, and fade_status and fade_title are never searched. Only fade_lock_icon
    // is reported.
    missingId: {
      TextView fadeDesc = ViewBindings.findChildViewById(rootView, R.id.fade_desc);
      if (fadeDesc == null) {
        id = R.id.fade_desc;
        break missingId;
      }

      ImageView fadeIcon = ViewBindings.findChildViewById(rootView, R.id.fade_icon);
      if (fadeIcon == null) {
        id = R.id.fade_icon;
        break missingId;
      }

      // Each lookup's result is cast to the local's declared type. A view under this id that is
      // not a ShapeableImageView throws ClassCastException rather than producing null.
      ShapeableImageView fadeIndicator = ViewBindings.findChildViewById(rootView, R.id.fade_indicator);
      if (fadeIndicator == null) {
        id = R.id.fade_indicator;
        break missingId;
      }

      ShapeableImageView fadeLockIcon = ViewBindings.findChildViewById(rootView, R.id.fade_lock_icon);
      if (fadeLockIcon == null) {
        id = R.id.fade_lock_icon;
        break missingId;
      }

      TextView fadeStatus = ViewBindings.findChildViewById(rootView, R.id.fade_status);
      if (fadeStatus == null) {
        id = R.id.fade_status;
        break missingId;
      }

      TextView fadeTitle = ViewBindings.findChildViewById(rootView, R.id.fade_title);
      if (fadeTitle == null) {
        id = R.id.fade_title;
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ViewMiniPlayerFadeViewBinding((ConstraintLayout) rootView, fadeDesc, fadeIcon,
          fadeIndicator, fadeLockIcon, fadeStatus, fadeTitle);
    }
    // getResourceName maps the recorded int id back to its resource name, so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
