/*
 * Binds the views of the fragment_draft_settings_confirmation layout to typed final fields, so
 * callers reach each child without searching for it again. A caller gets an instance in one of two
 * ways: through an inflate overload, which inflates the layout and then calls bind, or by passing
 * an already inflated root straight to bind. bind resolves every child id under the root and
 * throws as soon as one is absent. Only after every lookup succeeds does it call the private
 * constructor, so every public field of a returned instance is non-null. The root is returned by
 * getRoot and is also stored as the content field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLineLargeIcon;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDraftSettingsConfirmationBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the supplied root to ConstraintLayout, so a root of
   * another type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Holds the same object as rootView. bind assigns the cast root here instead of looking up a
   * child by id, so changes made through content also affect getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ListItemTwoLineLargeIcon draft;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ShapeableImageView mainIconBackground;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeableImageView sportIconBackground;

  @NonNull
  public final ListItemTwoLineLargeIcon tips;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after every view has been found. The
   * constructor stores the references without checking them again.
   */
  private FragmentDraftSettingsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull TextView doneButton,
      @NonNull ListItemTwoLineLargeIcon draft, @NonNull ImageView fade,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView mainIcon, @NonNull ShapeableImageView mainIconBackground,
      @NonNull NestedScrollView scrollView, @NonNull ShapeableImageView sportIconBackground,
      @NonNull ListItemTwoLineLargeIcon tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.content = content;
    this.description = description;
    this.doneButton = doneButton;
    this.draft = draft;
    this.fade = fade;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainIcon = mainIcon;
    this.mainIconBackground = mainIconBackground;
    this.scrollView = scrollView;
    this.sportIconBackground = sportIconBackground;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached nowhere, and the root's own layout_ attributes
   * get no parent to resolve layout params against.
   */
  @NonNull
  public static FragmentDraftSettingsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSettingsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of the parent, which is what bind needs. The parent still supplies layout
    // params. Calling with attachToParent true and a null parent fails with NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_draft_settings_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftSettingsConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found, which lands on the error path below. Reaching the return means all lookups succeeded.
    // Lookups run in a fixed order and stop at the first miss: with both done_button and tips
    // absent, the message names only done_button.
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root itself serves as content, so no lookup is done. This cast runs after the
      // check_icon lookup, so a missing check_icon is reported before a wrong root type could show
      // up as ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.draft;
      ListItemTwoLineLargeIcon draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sport_icon_background;
      ShapeableImageView sportIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (sportIconBackground == null) {
        break missingId;
      }

      id = R.id.tips;
      ListItemTwoLineLargeIcon tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDraftSettingsConfirmationBinding((ConstraintLayout) rootView, checkIcon,
          content, description, doneButton, draft, fade, guidelineEnd, guidelineStart, mainIcon,
          mainIconBackground, scrollView, sportIconBackground, tips, title);
    }
    // Turns the numeric id into its package:id/entry name, so the message reads, for example,
    // "...:id/title" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
