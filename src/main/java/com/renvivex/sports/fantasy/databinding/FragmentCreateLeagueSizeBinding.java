/*
 * Binds the create-league size screen's layout to typed final fields: the compose button area,
 * header and sport icons, guidelines, tab selector, scroll view, and a terms-of-use text with its
 * container. Either inflate overload loads the layout and passes the root to bind. bind resolves
 * each required id in a fixed order and calls the private constructor only after all of them are
 * found, so every field of a returned binding is non-null. The first id that is not found stops
 * the lookups and raises an exception naming it.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.TabLayoutSelector;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCreateLeagueSizeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it refers to the same object as the public content
   * field.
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

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ImageView sportIconBackground;

  @NonNull
  public final ImageView sportIconCutout;

  /**
   * termsOfUse and termsOfUseContainer are resolved by separate ids, so bind fails if either one
   * is absent.
   */
  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final FrameLayout termsOfUseContainer;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so it just
   * assigns the final fields.
   */
  private FragmentCreateLeagueSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonsComposeView, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndOuter, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartOuter, @NonNull ImageView mainIcon,
      @NonNull ShapeableImageView mainIconBackground, @NonNull TabLayoutSelector pickerTabLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView sportIcon,
      @NonNull ImageView sportIconBackground, @NonNull ImageView sportIconCutout,
      @NonNull TextView termsOfUse, @NonNull FrameLayout termsOfUseContainer,
      @NonNull TextView title) {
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
    this.scrollView = scrollView;
    this.sportIcon = sportIcon;
    this.sportIconBackground = sportIconBackground;
    this.sportIconCutout = sportIconCutout;
    this.termsOfUse = termsOfUse;
    this.termsOfUseContainer = termsOfUseContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root comes
   * back detached.
   */
  @NonNull
  public static FragmentCreateLeagueSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLeagueSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a parent, when given, only provides layout params, so the
    // value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_create_league_size, parent, false);
    // parent must not be null when this flag is true, since it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLeagueSizeBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the error path can report exactly which lookup failed.
    int id;
    missingId: {
      id = R.id.buttons_compose_view;
      // Returns null when no descendant has the id; a view of the wrong class fails the implicit
      // cast on assignment instead.
      ComposeView buttonsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsComposeView == null) {
        break missingId;
      }

      // The root doubles as content and must be a ConstraintLayout; this cast runs only after
      // buttons_compose_view was found.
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

      // Both terms-of-use lookups come after sport_icon_cutout, so a layout missing several views
      // reports the earliest one in this order.
      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.terms_of_use_container;
      FrameLayout termsOfUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eighteen references are non-null at this point, and the repeated root cast cannot fail
      // because content already passed it.
      return new FragmentCreateLeagueSizeBinding((ConstraintLayout) rootView, buttonsComposeView,
          content, description, guidelineEnd, guidelineEndOuter, guidelineStart, guidelineStartOuter,
          mainIcon, mainIconBackground, pickerTabLayout, scrollView, sportIcon, sportIconBackground,
          sportIconCutout, termsOfUse, termsOfUseContainer, title);
    }
    // For example, when terms_of_use_container is absent, id still holds that id and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
