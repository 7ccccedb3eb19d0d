/*
 * Binds a layout whose top view is itself a RankRotoPlayerView, so the root and the one named
 * field are the same object. bind looks up no children. It checks the root for null and casts it,
 * and the cast throws ClassCastException for any other view type.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.gametracker.RankRotoPlayerView;

/**
 * A {@link ViewBinding} implementation whose root view is also its only bound view.
 *
 * <p>Generated class for list_item_gametracker_player_view
 */
public final class ListItemGametrackerPlayerViewBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final RankRotoPlayerView rootView;

  /**
   * Same instance as rootView; callers can reach it either through getRoot or through this named
   * field.
   */
  @NonNull
  public final RankRotoPlayerView gametrackerPlayer;

  private ListItemGametrackerPlayerViewBinding(@NonNull RankRotoPlayerView rootView,
      @NonNull RankRotoPlayerView gametrackerPlayer) {
    this.rootView = rootView;
    this.gametrackerPlayer = gametrackerPlayer;
  }

  @Override
  @NonNull
  public RankRotoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGametrackerPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGametrackerPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated RankRotoPlayerView, which bind needs;
    // true would return the parent.
    View root = inflater.inflate(R.layout.list_item_gametracker_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGametrackerPlayerViewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RankRotoPlayerView gametrackerPlayer = (RankRotoPlayerView) rootView;

    return new ListItemGametrackerPlayerViewBinding((RankRotoPlayerView) rootView,
        gametrackerPlayer);
  }
}
