/*
 * Builds the no-matchups list row and holds its LinearLayout root and a summary TextView. inflate
 * creates the tree, optionally adds it to the parent, and hands it to bind. bind finds the summary
 * by id and throws a NullPointerException naming short_summary if it is missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemNoMatchupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortSummary;

  private ListItemNoMatchupsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortSummary) {
    this.rootView = rootView;
    this.shortSummary = shortSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoMatchupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoMatchupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the row root instead of the parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.list_item_no_matchups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoMatchupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports short_summary as the missing id.
      id = R.id.short_summary;
      TextView shortSummary = ViewBindings.findChildViewById(rootView, id);
      if (shortSummary == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListItemNoMatchupsBinding((LinearLayout) rootView, shortSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
