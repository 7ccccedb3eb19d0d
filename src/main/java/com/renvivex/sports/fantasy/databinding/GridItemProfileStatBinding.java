/*
 * Binds a profile stat cell made of a LinearLayout root with a title TextView and a value
 * TextView. Callers either inflate the layout or pass an existing tree to bind. bind checks both
 * children before it constructs the instance.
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

public final class GridItemProfileStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statTitle;

  @NonNull
  public final TextView statValue;

  private GridItemProfileStatBinding(@NonNull LinearLayout rootView, @NonNull TextView statTitle,
      @NonNull TextView statValue) {
    this.rootView = rootView;
    this.statTitle = statTitle;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemProfileStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemProfileStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching happens separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_profile_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemProfileStatBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so leaving the block early still tells the code after it
    // which resource was absent. If stat_title is missing, the second lookup never runs.
    missingId: {
      id = R.id.stat_title;
      TextView statTitle = ViewBindings.findChildViewById(rootView, R.id.stat_title);
      if (statTitle == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, R.id.stat_value);
      if (statValue == null) {
        break missingId;
      }

      return new GridItemProfileStatBinding((LinearLayout) rootView, statTitle, statValue);
    }
    // getResourceName gives the full "package:type/entry" form, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
