/*
 * Binds the player props row, whose ConstraintLayout root also serves as the playerProps field. It
 * also holds a PlayerOddsView, a name TextView and an optional Guideline. bind stores the
 * guideline whether or not it is found. It throws only when the odds view or the name text is
 * missing, naming the first of those absent.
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

public final class IncludePlayerPropfileWhPlayerPropsMiscBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers must null-check this field, because bind stores whatever the lookup returned,
   * including null.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout playerProps;

  @NonNull
  public final PlayerOddsView propsMisc;

  @NonNull
  public final TextView propsName;

  private IncludePlayerPropfileWhPlayerPropsMiscBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline, @NonNull ConstraintLayout playerProps,
      @NonNull PlayerOddsView propsMisc, @NonNull TextView propsName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.playerProps = playerProps;
    this.propsMisc = propsMisc;
    this.propsName = propsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMiscBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMiscBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row joins parent only through addView when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_player_propfile_wh_player_props_misc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayerPropfileWhPlayerPropsMiscBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is optional and may be absent from the layout.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // playerProps is the root itself, cast once here and again at construction. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout playerProps = (ConstraintLayout) rootView;

      // id is set only for the two required lookups, since the guideline's lookup can never break
      // out of the block. If props_misc is present but props_name is not, the message names
      // props_name.
      id = R.id.props_misc;
      PlayerOddsView propsMisc = ViewBindings.findChildViewById(rootView, R.id.props_misc);
      if (propsMisc == null) {
        break missingId;
      }

      id = R.id.props_name;
      TextView propsName = ViewBindings.findChildViewById(rootView, R.id.props_name);
      if (propsName == null) {
        break missingId;
      }

      // Only guideline may be null at this point. The other three references are checked or
      // derived from the root.
      return new IncludePlayerPropfileWhPlayerPropsMiscBinding((ConstraintLayout) rootView,
          guideline, playerProps, propsMisc, propsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
