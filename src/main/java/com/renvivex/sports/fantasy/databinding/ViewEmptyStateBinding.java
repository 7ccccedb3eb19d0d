/*
 * Gives typed access to the views of the empty-state layout: a NestedScrollView holding a title, a
 * description, an icon and the icon's background. Both inflate methods build the view tree and
 * hand its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * every child before building the object, so an instance either has all four references or is
 * never created.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewEmptyStateBinding implements ViewBinding {
  /**
   * The root, reached only through getRoot with its concrete scroll-view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ShapeableImageView emptyIconBackground;

  @NonNull
  public final TextView emptyTitle;

  private ViewEmptyStateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emptyDescription, @NonNull ImageView emptyIcon,
      @NonNull ShapeableImageView emptyIconBackground, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyDescription = emptyDescription;
    this.emptyIcon = emptyIcon;
    this.emptyIconBackground = emptyIconBackground;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from it; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child in the
    // order the lookups run.
    missingId: {
      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_icon_background;
      ShapeableImageView emptyIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconBackground == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a NestedScrollView; any other type fails here with
      // ClassCastException.
      return new ViewEmptyStateBinding((NestedScrollView) rootView, emptyDescription, emptyIcon,
          emptyIconBackground, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
