/*
 * Binds a depth chart header: a LinearLayout root and a nested LinearLayout of player headers.
 * bind is the single check point and requires player_headers below the root. Both inflate
 * overloads reach it after inflating the layout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.list_item_depth_chart_header.
 */
public final class ListItemDepthChartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and the root are LinearLayouts; the root is what getRoot returns, and this one
   * is the child found by id.
   */
  @NonNull
  public final LinearLayout playerHeaders;

  private ListItemDepthChartHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerHeaders) {
    this.rootView = rootView;
    this.playerHeaders = playerHeaders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDepthChartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDepthChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the header's own root, which bind needs, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.list_item_depth_chart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDepthChartHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_headers;
      LinearLayout playerHeaders = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaders == null) {
        break missingId;
      }

      // bind needs the root itself to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ListItemDepthChartHeaderBinding((LinearLayout) rootView, playerHeaders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id, for example com.renvivex.sports.fantasy:id/player_headers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
