/*
 * Binds the toast layout, a FrameLayout root holding an icon and a message text. The inflate
 * methods create the tree and call bind, which finds both children and throws if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewFantasyToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private ViewFantasyToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasyToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving LayoutParams unset on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFantasyToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_fantasy_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFantasyToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first, so if both views are missing the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewFantasyToastBinding((FrameLayout) rootView, icon, message);
    }
    // Resolves the numeric id held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
