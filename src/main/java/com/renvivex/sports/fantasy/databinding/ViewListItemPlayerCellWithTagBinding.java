/*
 * Wraps the list row that pairs a PlayerCell with a tag image, exposing both as typed fields on a
 * FrameLayout root. Callers either inflate the layout, optionally adding it to a parent, or bind
 * an existing view. Both routes go through bind, which requires player_cell and tag_icon to be
 * present.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.PlayerCell;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ViewListItemPlayerCellWithTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final ImageView tagIcon;

  private ViewListItemPlayerCellWithTagBinding(@NonNull FrameLayout rootView, @NonNull PlayerCell playerCell, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.playerCell = playerCell;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemPlayerCellWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemPlayerCellWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_player_cell_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemPlayerCellWithTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_cell;
      // The lookup result is assigned straight to a PlayerCell, so the view found must be that
      // type or the assignment throws ClassCastException.
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      return new ViewListItemPlayerCellWithTagBinding((FrameLayout) rootView, playerCell, tagIcon);
    }
    // Runs only after a break; id then holds the ID of the first missing view, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
