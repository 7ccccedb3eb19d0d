/*
 * Gives typed access to the list_item_player_profile_stats layout, whose LinearLayout root holds a
 * title, a divider image and two included rows. Each row is found by id and then passed to
 * IncludeRowPlayerProfileStatsBinding.bind, which resolves its own children into a nested holder.
 * inflate creates the layout and calls bind, and bind throws with the name of the first id it
 * cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPlayerProfileStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder for the row1 include, built from the view found under id row1.
   */
  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row1;

  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row2;

  @NonNull
  public final ImageView rowDivider;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileStatsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRowPlayerProfileStatsBinding row1,
      @NonNull IncludeRowPlayerProfileStatsBinding row2, @NonNull ImageView rowDivider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.rowDivider = rowDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attaching is requested, addView does it, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_player_profile_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileStatsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The nested bind runs right after row1 is found and before row2 is looked up, so any
      // failure inside it surfaces before the remaining lookups here.
      IncludeRowPlayerProfileStatsBinding binding_row1 = IncludeRowPlayerProfileStatsBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      // Both rows use the same nested holder type, so row1 and row2 must contain the same child
      // ids.
      IncludeRowPlayerProfileStatsBinding binding_row2 = IncludeRowPlayerProfileStatsBinding.bind(row2);

      id = R.id.row_divider;
      ImageView rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException.
      return new ListItemPlayerProfileStatsBinding((LinearLayout) rootView, binding_row1, binding_row2,
          rowDivider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
