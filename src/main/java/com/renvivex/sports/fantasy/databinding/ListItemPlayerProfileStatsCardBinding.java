/*
 * Gives typed access to list_item_player_profile_stats_card: a MaterialCardView root holding a
 * title, a divider image and two included stat rows. bind casts the root first, then finds row1
 * and row2 by id and wraps each with IncludeRowPlayerProfileStatsBinding.bind, then finds the
 * divider and the title. inflate creates the layout and calls bind, and a missing id stops bind
 * with an error naming it.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPlayerProfileStatsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root, taken from it directly rather than found by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row1;

  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row2;

  @NonNull
  public final ImageView rowDivider;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileStatsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull IncludeRowPlayerProfileStatsBinding row1,
      @NonNull IncludeRowPlayerProfileStatsBinding row2, @NonNull ImageView rowDivider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.row1 = row1;
    this.row2 = row2;
    this.rowDivider = rowDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerProfileStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater takes layout params from it but does not attach;
    // attaching happens below only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_player_profile_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileStatsCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails at once with
      // ClassCastException, before id is ever set.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The nested bind runs before row2 is looked up, so a failure inside row1 ends bind before
      // the later lookups.
      IncludeRowPlayerProfileStatsBinding binding_row1 = IncludeRowPlayerProfileStatsBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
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

      // The same card object is passed as both the root and cardView.
      return new ListItemPlayerProfileStatsCardBinding((MaterialCardView) rootView, cardView,
          binding_row1, binding_row2, rowDivider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
