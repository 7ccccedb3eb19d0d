/*
 * Binds a player props stat-category layout whose root is a ConstraintLayout, exposing a name
 * label, over and under PlayerOddsView children and an optional guideline. Callers either inflate
 * the layout through inflate, which then hands the new root to bind, or pass an existing root
 * straight to bind. bind looks up each child by id and throws if a required one is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.ui.profile.odds.PlayerOddsView;

public final class IncludePlayerPropfileWhPlayerPropsStatCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind looks it up without a null check, so a layout lacking this id still
   * binds and leaves this field null.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout playerProps;

  @NonNull
  public final TextView propsName;

  @NonNull
  public final PlayerOddsView propsOver;

  @NonNull
  public final PlayerOddsView propsUnder;

  private IncludePlayerPropfileWhPlayerPropsStatCategoryBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline, @NonNull ConstraintLayout playerProps,
      @NonNull TextView propsName, @NonNull PlayerOddsView propsOver,
      @NonNull PlayerOddsView propsUnder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.playerProps = playerProps;
    this.propsName = propsName;
    this.propsOver = propsOver;
    this.propsUnder = propsUnder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsStatCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsStatCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but attaches by hand below; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_player_propfile_wh_player_props_stat_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsStatCategoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    missingId: {
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      // The cast needs the root to be a ConstraintLayout, otherwise bind throws ClassCastException
      // before any child check.
      ConstraintLayout playerProps = (ConstraintLayout) rootView;
      id = R.id.props_name;
      TextView propsName = ViewBindings.findChildViewById(rootView, id);
      if (propsName == null) {
        break missingId;
      }

      id = R.id.props_over;
      PlayerOddsView propsOver = ViewBindings.findChildViewById(rootView, id);
      if (propsOver == null) {
        break missingId;
      }

      id = R.id.props_under;
      PlayerOddsView propsUnder = ViewBindings.findChildViewById(rootView, id);
      if (propsUnder == null) {
        break missingId;
      }

      return new IncludePlayerPropfileWhPlayerPropsStatCategoryBinding((ConstraintLayout) rootView,
          guideline, playerProps, propsName, propsOver, propsUnder);
    }
    // Example: if props_over is missing, id still holds R.id.props_over, so the message ends with
    // that resource's full name and props_under is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
