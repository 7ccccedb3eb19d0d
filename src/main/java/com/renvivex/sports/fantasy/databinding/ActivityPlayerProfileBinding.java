/*
 * Exposes the single required child of this layout, a LinearLayout with id advertisement, under a
 * DrawerLayout root. inflate builds the tree and delegates to bind, which looks up that one view
 * and throws if it is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_player_profile.
 */
public final class ActivityPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout advertisement;

  private ActivityPlayerProfileBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout advertisement) {
    this.rootView = rootView;
    this.advertisement = advertisement;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the root is added to it explicitly
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports advertisement.
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      // Unlike the other drawer-rooted bindings here, no separate drawer field is kept; the root
      // is reachable only through getRoot. A root that is not a DrawerLayout throws
      // ClassCastException.
      return new ActivityPlayerProfileBinding((DrawerLayout) rootView, advertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
