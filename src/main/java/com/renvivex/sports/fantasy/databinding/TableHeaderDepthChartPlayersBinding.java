/*
 * Binds the depth chart players table header, a LinearLayout root with one header TextView. The
 * inflate methods inflate the header layout and pass the root to bind. bind returns the binding
 * when the header view is found and otherwise throws, naming the header id.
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

/**
 * Typed references to the views of R.layout.table_header_depth_chart_players.
 */
public final class TableHeaderDepthChartPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  private TableHeaderDepthChartPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderDepthChartPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller attaches the returned header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderDepthChartPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below attaches when requested and
    // throws if parent is null in that case.
    View root = inflater.inflate(R.layout.table_header_depth_chart_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderDepthChartPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the header id is the only one the exception can name.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the header is found, so a root of another type fails
      // here with ClassCastException.
      return new TableHeaderDepthChartPlayersBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
