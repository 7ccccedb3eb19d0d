/*
 * Binds the create-league scoring screen's layout to typed, final fields, so callers reach its
 * compose button area, header and sport icons, guidelines, tab selector, scroll view, description
 * flipper and five nested scoring-description bindings without repeated lookups. Either inflate
 * overload loads the layout and hands the root to bind. bind resolves every required id in a fixed
 * order, builds a nested binding for each included description, and only then calls the private
 * constructor. A returned instance therefore never holds a null field, and the first id that
 * cannot be found aborts with an exception naming it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.TabLayoutSelector;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCreateLeagueScoringBinding implements ViewBinding {
  /**
   * Same object as content: both come from the root passed to bind, kept privately here and
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView buttonsComposeView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndOuter;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartOuter;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ShapeableImageView mainIconBackground;

  @NonNull
  public final TabLayoutSelector pickerTabLayout;

  /**
   * Each scoringDescN field holds the nested binding built from the view with the matching
   * scoring_descN id, not the raw included view.
   */
  @NonNull
  public final IncludeScoringFormatDescriptionBinding scoringDesc1;

  @NonNull
  public final IncludeScoringFormatDescriptionBinding scoringDesc2;

  @NonNull
  public final IncludeScoringFormatDescriptionBinding scoringDesc3;

  @NonNull
  public final IncludeScoringFormatDescriptionBinding scoringDesc4;

  @NonNull
  public final IncludeScoringFormatDescriptionBinding scoringDesc5;

  @NonNull
  public final ViewFlipper scoringDescriptionSwitcher;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ImageView sportIconBackground;

  @NonNull
  public final ImageView sportIconCutout;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance; it copies references that bind has
   * already checked for null and performs no checks of its own.
   */
  private FragmentCreateLeagueScoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonsComposeView, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndOuter, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartOuter, @NonNull ImageView mainIcon,
      @NonNull ShapeableImageView mainIconBackground, @NonNull TabLayoutSelector pickerTabLayout,
      @NonNull IncludeScoringFormatDescriptionBinding scoringDesc1,
      @NonNull IncludeScoringFormatDescriptionBinding scoringDesc2,
      @NonNull IncludeScoringFormatDescriptionBinding scoringDesc3,
      @NonNull IncludeScoringFormatDescriptionBinding scoringDesc4,
      @NonNull IncludeScoringFormatDescriptionBinding scoringDesc5,
      @NonNull ViewFlipper scoringDescriptionSwitcher, @NonNull NestedScrollView scrollView,
      @NonNull ImageView sportIcon, @NonNull ImageView sportIconBackground,
      @NonNull ImageView sportIconCutout, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsComposeView = buttonsComposeView;
    this.content = content;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndOuter = guidelineEndOuter;
    this.guidelineStart = guidelineStart;
    this.guidelineStartOuter = guidelineStartOuter;
    this.mainIcon = mainIcon;
    this.mainIconBackground = mainIconBackground;
    this.pickerTabLayout = pickerTabLayout;
    this.scoringDesc1 = scoringDesc1;
    this.scoringDesc2 = scoringDesc2;
    this.scoringDesc3 = scoringDesc3;
    this.scoringDesc4 = scoringDesc4;
    this.scoringDesc5 = scoringDesc5;
    this.scoringDescriptionSwitcher = scoringDescriptionSwitcher;
    this.scrollView = scrollView;
    this.sportIcon = sportIcon;
    this.sportIconBackground = sportIconBackground;
    this.sportIconCutout = sportIconCutout;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same instance that is also exposed as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static FragmentCreateLeagueScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLeagueScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is done by hand below so that bind always receives the
    // inflated root itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_create_league_scoring, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLeagueScoringBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check fails and control breaks out, it still
    // holds the id that was not found; each assignment must stay directly before its lookup.
    int id;
    // Labelled block: each failed check breaks to the error path after the block, and the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.buttons_compose_view;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException here instead of reaching the missing-id path.
      ComposeView buttonsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsComposeView == null) {
        break missingId;
      }

      // content is not looked up: the root itself is cast, so bind needs a ConstraintLayout root.
      // A root of another type fails here with ClassCastException, but only after
      // buttons_compose_view has been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end_outer;
      Guideline guidelineEndOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndOuter == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_outer;
      Guideline guidelineStartOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartOuter == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_background;
      ShapeableImageView mainIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainIconBackground == null) {
        break missingId;
      }

      id = R.id.picker_tab_layout;
      TabLayoutSelector pickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerTabLayout == null) {
        break missingId;
      }

      id = R.id.scoring_desc1;
      // The included layout is found by its include id and wrapped right away, before the next
      // lookup, so any exception from the nested bind propagates out of this method ahead of the
      // remaining checks.
      View scoringDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (scoringDesc1 == null) {
        break missingId;
      }
      IncludeScoringFormatDescriptionBinding binding_scoringDesc1 = IncludeScoringFormatDescriptionBinding.bind(scoringDesc1);

      id = R.id.scoring_desc2;
      View scoringDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (scoringDesc2 == null) {
        break missingId;
      }
      IncludeScoringFormatDescriptionBinding binding_scoringDesc2 = IncludeScoringFormatDescriptionBinding.bind(scoringDesc2);

      id = R.id.scoring_desc3;
      View scoringDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (scoringDesc3 == null) {
        break missingId;
      }
      IncludeScoringFormatDescriptionBinding binding_scoringDesc3 = IncludeScoringFormatDescriptionBinding.bind(scoringDesc3);

      id = R.id.scoring_desc4;
      View scoringDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (scoringDesc4 == null) {
        break missingId;
      }
      IncludeScoringFormatDescriptionBinding binding_scoringDesc4 = IncludeScoringFormatDescriptionBinding.bind(scoringDesc4);

      id = R.id.scoring_desc5;
      View scoringDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (scoringDesc5 == null) {
        break missingId;
      }
      IncludeScoringFormatDescriptionBinding binding_scoringDesc5 = IncludeScoringFormatDescriptionBinding.bind(scoringDesc5);

      id = R.id.scoring_description_switcher;
      ViewFlipper scoringDescriptionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scoringDescriptionSwitcher == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sport_icon_background;
      ImageView sportIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (sportIconBackground == null) {
        break missingId;
      }

      id = R.id.sport_icon_cutout;
      ImageView sportIconCutout = ViewBindings.findChildViewById(rootView, id);
      if (sportIconCutout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same object already passed it when
      // content was set.
      return new FragmentCreateLeagueScoringBinding((ConstraintLayout) rootView,
          buttonsComposeView, content, description, guidelineEnd, guidelineEndOuter, guidelineStart,
          guidelineStartOuter, mainIcon, mainIconBackground, pickerTabLayout,
          binding_scoringDesc1, binding_scoringDesc2, binding_scoringDesc3, binding_scoringDesc4,
          binding_scoringDesc5, scoringDescriptionSwitcher, scrollView, sportIcon,
          sportIconBackground, sportIconCutout, title);
    }
    // Reached only through a break. For example, if description is absent, id still holds
    // R.id.description, getResourceName turns it into its full name of the form
    // package:type/entry, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull contract of bind and
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
