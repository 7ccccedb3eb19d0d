/*
 * Gives typed access to a scores screen whose DrawerLayout root holds an advertisement
 * LinearLayout, a left drawer FragmentContainerView, a second FragmentContainerView for scores
 * content and a MaterialToolbar. inflate builds the view hierarchy and hands it to bind, and bind
 * can also be used alone on an existing root. Construction happens only inside bind after all four
 * children are found. Every public field of a returned binding therefore refers to a view from the
 * same hierarchy.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.activity_scores.
 */
public final class ActivityScoresBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout instance as rootView, exposed publicly under the layout's own
   * type.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView scoresFragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityScoresBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout advertisement,
      @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView scoresFragmentContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.advertisement = advertisement;
    this.leftDrawerContainer = leftDrawerContainer;
    this.scoresFragmentContainer = scoresFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returned as DrawerLayout rather than View, so callers can work the drawer without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      // The two FragmentContainerView lookups use distinct IDs, so the drawer and scores
      // containers cannot be swapped. If scores_fragment_container and toolbar are both missing,
      // only scores_fragment_container is reported.
      id = R.id.scores_fragment_container;
      FragmentContainerView scoresFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoresFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScoresBinding((DrawerLayout) rootView, drawerLayout, advertisement, leftDrawerContainer, scoresFragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
