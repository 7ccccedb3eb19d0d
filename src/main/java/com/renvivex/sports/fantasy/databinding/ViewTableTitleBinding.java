/*
 * Binds the table-title layout, whose root is a DataTableItemFrameLayout holding an image inside
 * its container, a logo, and overline, title, subtitle and timestamp text views. Bind finds all
 * seven children by id, keeps each in a final field and only then casts the root. Both inflate
 * overloads end in bind, and a missing child stops binding with a NullPointerException naming that
 * child's resource.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewTableTitleBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  /**
   * The image and the logo share the ShapeableImageView type but are found under separate ids, so
   * they are distinct views.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView overline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private ViewTableTitleBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull ShapeableImageView image, @NonNull FrameLayout imageContainer,
      @NonNull ShapeableImageView logo, @NonNull TextView overline, @NonNull TextView subtitle,
      @NonNull TextView timestamp, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.logo = logo;
    this.overline = overline;
    this.subtitle = subtitle;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root the parent's layout parameters without
    // adding it. The manual addView follows only for a true flag, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_table_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The seven lookups run in alphabetical order of their ids: image, image_container, logo,
    // overline, subtitle, timestamp, title. For example, if timestamp is missing, the five lookups
    // before it succeed, id becomes R.id.timestamp and title is never checked.
    missingId: {
      id = R.id.image;
      // A view with this id that is not a ShapeableImageView throws ClassCastException on
      // assignment instead of being reported as missing.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.overline;
      TextView overline = ViewBindings.findChildViewById(rootView, id);
      if (overline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException here, after all the lookups.
      return new ViewTableTitleBinding((DataTableItemFrameLayout) rootView, image, imageContainer,
          logo, overline, subtitle, timestamp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
