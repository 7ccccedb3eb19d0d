/*
 * Binds a projected-stats card: a MaterialCardView root with a title, two stat rows and a divider
 * image. Each row is an included layout, so bind finds its root view by id and hands it to
 * IncludeRowPlayerProfileStatsBinding.bind, nesting one binding inside this one. The inflate
 * methods load the layout and call bind.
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

public final class ListItemPlayerProfileProjectedStatsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardView and rootView are the same card; bind copies the cast root into both.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * row1 and row2 are bindings of the same included layout, so each exposes the same set of fields
   * for a different row.
   */
  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row1;

  @NonNull
  public final IncludeRowPlayerProfileStatsBinding row2;

  @NonNull
  public final ImageView rowDivider;

  @NonNull
  public final TextView title;

  private ListItemPlayerProfileProjectedStatsCardBinding(@NonNull MaterialCardView rootView,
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
  public static ListItemPlayerProfileProjectedStatsCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerProfileProjectedStatsCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_player_profile_projected_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerProfileProjectedStatsCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id in id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before id is ever assigned.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here; the break above only covers row1
      // itself being absent.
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

      return new ListItemPlayerProfileProjectedStatsCardBinding((MaterialCardView) rootView,
          cardView, binding_row1, binding_row2, rowDivider, title);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
