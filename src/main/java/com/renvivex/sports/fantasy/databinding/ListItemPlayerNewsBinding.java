/*
 * Holds typed references to every view of a player news row: byline, expandable section, icon,
 * long story, player name and position, profile link button, short summary and a spacer. inflate
 * creates the tree from R.layout.list_item_player_news and calls bind. bind checks nine IDs one
 * after another and either builds the binding or stops at the first missing one. No field of a
 * returned binding is ever null. This class does nothing with the views beyond handing them to
 * callers, such as setting text or toggling the expandable layout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.expandable.ExpandableLayout;

public final class ListItemPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byLine;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView longStory;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final Button playerProfileLink;

  @NonNull
  public final TextView shortSummary;

  @NonNull
  public final Space space;

  private ListItemPlayerNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView byLine,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView icon,
      @NonNull TextView longStory, @NonNull TextView playerName, @NonNull TextView playerPosition,
      @NonNull Button playerProfileLink, @NonNull TextView shortSummary, @NonNull Space space) {
    this.rootView = rootView;
    this.byLine = byLine;
    this.expandableLayout = expandableLayout;
    this.icon = icon;
    this.longStory = longStory;
    this.playerName = playerName;
    this.playerPosition = playerPosition;
    this.playerProfileLink = playerProfileLink;
    this.shortSummary = shortSummary;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent for layout params without attaching lets list adapters attach the row
    // themselves, which they expect.
    View root = inflater.inflate(R.layout.list_item_player_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerNewsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // The nine lookups run in a fixed order from by_line to space. If several views are missing,
    // the exception names only the earliest one.
    missingId: {
      id = R.id.by_line;
      TextView byLine = ViewBindings.findChildViewById(rootView, id);
      if (byLine == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.long_story;
      TextView longStory = ViewBindings.findChildViewById(rootView, id);
      if (longStory == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_position;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.player_profile_link;
      Button playerProfileLink = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileLink == null) {
        break missingId;
      }

      id = R.id.short_summary;
      TextView shortSummary = ViewBindings.findChildViewById(rootView, id);
      if (shortSummary == null) {
        break missingId;
      }

      // Even an empty Space is required. A layout that dropped it would make bind throw although
      // every visible view is present.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout, and it is checked only after all
      // nine lookups succeeded.
      return new ListItemPlayerNewsBinding((LinearLayout) rootView, byLine, expandableLayout, icon,
          longStory, playerName, playerPosition, playerProfileLink, shortSummary, space);
    }
    // The name is looked up in the root's own Resources, so it resolves against the same package
    // that holds the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
