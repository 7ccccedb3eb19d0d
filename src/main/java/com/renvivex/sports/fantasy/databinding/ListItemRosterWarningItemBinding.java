/*
 * Binds one roster warning item, a bullet view beside a warning TextView under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind looks up bullet, then warning_text,
 * and only then casts the root and constructs the binding. A missing child ends binding with a
 * NullPointerException that names it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemRosterWarningItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so whatever widget carries the bullet ID is accepted.
   */
  @NonNull
  public final View bullet;

  @NonNull
  public final TextView warningText;

  private ListItemRosterWarningItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View bullet, @NonNull final TextView warningText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRosterWarningItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRosterWarningItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // This always inflates unattached, using the parent only for layout params. addView then
    // attaches the root, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_roster_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRosterWarningItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Because bullet is searched first, a layout missing both children reports bullet only.
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed; a different root type
      // throws ClassCastException.
      return new ListItemRosterWarningItemBinding((ConstraintLayout) rootView, bullet, warningText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
