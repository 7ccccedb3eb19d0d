/*
 * Binds the roster sportline list item, with a logo image, a poweredBy text and a spacer view
 * under a ConstraintLayout root. inflate produces the view tree and passes it to bind. bind looks
 * the three up in that order, casts the root and constructs the binding. The spacer is held as a
 * plain View, so any widget type carrying that ID satisfies the binding. The logo must be an
 * ImageView and poweredBy a TextView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterSportlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView poweredBy;

  /**
   * Typed as View, so this binding puts no type rule on the spacer beyond carrying its ID.
   */
  @NonNull
  public final View spacer;

  private ListItemRosterSportlineBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView logo, @NonNull final TextView poweredBy,
      @NonNull final View spacer) {
    this.rootView = rootView;
    this.logo = logo;
    this.poweredBy = poweredBy;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterSportlineBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterSportlineBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only provides layout params here, and attaching is left to addView below, which
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_roster_sportline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterSportlineBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With logo present and powered_by missing, the break leaves id at powered_by's ID and spacer
    // is never looked up.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // This is reached only with all three found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ListItemRosterSportlineBinding((ConstraintLayout) rootView, logo, poweredBy, spacer);
    }
    // The message names the resource, for example ending in ":id/spacer" when only the spacer is
    // absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
