/*
 * Binds the collapsible toolbar layout, whose root is a MotionLayout holding a child
 * MaterialToolbar, expanded and collapsed titles and logos, a collapsed title icon, a subtitle, a
 * divider, start and end guidelines and a FantasyToolbarButton. The single-argument inflate
 * delegates to the three-argument one, which then calls bind. bind finds each child under the
 * root, stops at the first one missing and reports it by resource name. The root is exposed twice,
 * through getRoot and through the public motionLayout field, and both name one view.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyToolbarButton;
import com.google.android.material.appbar.MaterialToolbar;

public final class ViewFantasyCollapsibleToolbarBinding implements ViewBinding {
  /**
   * Same object as motionLayout; kept private and reached through getRoot.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialToolbar childToolbar;

  @NonNull
  public final ImageView collapsedLogo;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final ImageView collapsedTitleIcon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandedLogo;

  @NonNull
  public final TextView expandedTitle;

  /**
   * Guidelines take part in constraint layout but draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FantasyToolbarButton textButton;

  private ViewFantasyCollapsibleToolbarBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialToolbar childToolbar, @NonNull ImageView collapsedLogo,
      @NonNull TextView collapsedTitle, @NonNull ImageView collapsedTitleIcon,
      @NonNull View divider, @NonNull ImageView expandedLogo, @NonNull TextView expandedTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MotionLayout motionLayout, @NonNull TextView subtitle,
      @NonNull FantasyToolbarButton textButton) {
    this.rootView = rootView;
    this.childToolbar = childToolbar;
    this.collapsedLogo = collapsedLogo;
    this.collapsedTitle = collapsedTitle;
    this.collapsedTitleIcon = collapsedTitleIcon;
    this.divider = divider;
    this.expandedLogo = expandedLogo;
    this.expandedTitle = expandedTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.motionLayout = motionLayout;
    this.subtitle = subtitle;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasyCollapsibleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes get no LayoutParams
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFantasyCollapsibleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is done separately, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_fantasy_collapsible_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFantasyCollapsibleToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order from child_toolbar to text_button, and id holds the one being
    // tried, so the thrown message names the first absent view.
    missingId: {
      id = R.id.child_toolbar;
      MaterialToolbar childToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childToolbar == null) {
        break missingId;
      }

      id = R.id.collapsed_logo;
      ImageView collapsedLogo = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLogo == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.collapsed_title_icon;
      ImageView collapsedTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expanded_logo;
      ImageView expandedLogo = ViewBindings.findChildViewById(rootView, id);
      if (expandedLogo == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root itself is taken by cast, not looked up, because findChildViewById searches only
      // the root's descendants; a root that is not a MotionLayout throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_button;
      FantasyToolbarButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // rootView and motionLayout are passed as the same object.
      return new ViewFantasyCollapsibleToolbarBinding((MotionLayout) rootView, childToolbar,
          collapsedLogo, collapsedTitle, collapsedTitleIcon, divider, expandedLogo, expandedTitle,
          guidelineEnd, guidelineStart, motionLayout, subtitle, textButton);
    }
    // Example: with no subtitle in the layout, every earlier lookup succeeds, id ends as
    // R.id.subtitle, and the message ends with its full name, such as package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
