/*
 * Gives the talk-details layout typed fields for the root DrawerLayout, a content frame, the
 * drawer's fragment container and the toolbar. inflate builds the tree from
 * R.layout.activity_league_feed_talk_details and hands it to bind. bind casts the root, then
 * checks three children by id in a fixed order. Only when all three are found does it build the
 * object through the private constructor. Otherwise it throws with the resource name of the first
 * missing view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;

/**
 * Holds the views of activity_league_feed_talk_details (older app): the drawer, toolbar and the container of
 * the talk details fragment.
 */
public final class ActivityLeagueFeedTalkDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root cast to DrawerLayout, the same object as rootView rather than a separate child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A FrameLayout found by R.id.fragment_container; bind looks it up before the drawer container
   * and toolbar.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind constructs this, once each child lookup has returned a view.
   */
  private ActivityLeagueFeedTalkDetailsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer, @NonNull FragmentContainerView leftDrawerContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.leftDrawerContainer = leftDrawerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueFeedTalkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueFeedTalkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params without attaching it;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_league_feed_talk_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueFeedTalkDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check sets id and then breaks, so id is always assigned when the code after the
    // block turns it into a name.
    missingId: {
      // A non-DrawerLayout root throws ClassCastException on this cast before any child is
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, R.id.left_drawer_container);
      if (leftDrawerContainer == null) {
        id = R.id.left_drawer_container;
        break missingId;
      }

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // Reached only when fragment_container, left_drawer_container and toolbar were all found.
      return new ActivityLeagueFeedTalkDetailsBinding((DrawerLayout) rootView, drawerLayout, fragmentContainer, leftDrawerContainer, toolbar);
    }
    // Names the first child that was missing; with fragment_container absent, that id is reported
    // and the later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
