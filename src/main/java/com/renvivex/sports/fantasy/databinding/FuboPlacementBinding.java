/*
 * Gives typed access to the views of the placement layout: a FrameLayout root, a ConstraintLayout
 * content area, a logo ImageView and a restrictions TextView. The constructor is private, so bind
 * is the only way to build an instance. inflate creates the layout and passes it to bind. bind
 * returns an instance only after it finds all three children.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FuboPlacementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView fuboLogo;

  @NonNull
  public final TextView restrictions;

  private FuboPlacementBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView fuboLogo, @NonNull TextView restrictions) {
    this.rootView = rootView;
    this.content = content;
    this.fuboLogo = fuboLogo;
    this.restrictions = restrictions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuboPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuboPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML layout parameters resolve against it. attachToRoot false
    // leaves attaching to the addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fubo_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuboPlacementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first child that was not
    // found. For example, if content exists but the logo does not, the exception message names the
    // logo's ID.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.fubo_logo;
      ImageView fuboLogo = ViewBindings.findChildViewById(rootView, R.id.fubo_logo);
      if (fuboLogo == null) {
        break missingId;
      }

      id = R.id.restrictions;
      TextView restrictions = ViewBindings.findChildViewById(rootView, R.id.restrictions);
      if (restrictions == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a FrameLayout.
      return new FuboPlacementBinding((FrameLayout) rootView, content, fuboLogo, restrictions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
