/*
 * Binds a list-item layout whose root is a LinearLayout holding one required TextView, so callers
 * get typed access without repeated lookups. Both inflate overloads lead into bind. bind looks the
 * child up once, casts the root, and then either builds the immutable holder or throws with the
 * name of the missing ID.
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

public final class ListItemStateFarmAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateFarmPlayersState;

  private ListItemStateFarmAdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stateFarmPlayersState) {
    this.rootView = rootView;
    this.stateFarmPlayersState = stateFarmPlayersState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStateFarmAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStateFarmAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view rather than
    // the parent. parent only supplies layout params here, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.list_item_state_farm_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStateFarmAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.state_farm_players_state;
      TextView stateFarmPlayersState = ViewBindings.findChildViewById(rootView, id);
      if (stateFarmPlayersState == null) {
        break missingId;
      }

      return new ListItemStateFarmAdBinding((LinearLayout) rootView, stateFarmPlayersState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
