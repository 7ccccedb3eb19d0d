/*
 * Binds a CoordinatorLayout root holding a toolbar, a custom PlayerUpdateView, a TextView and a
 * Button. inflate builds the tree and hands it to bind. bind looks up the four children by id and
 * stops at the first one absent, throwing with that id's resource name; otherwise it returns a
 * binding whose fields hold the found views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerUpdateView;

/**
 * Holds the views of activity_player_update (older app): the toolbar, the player update card, its text and
 * the player profile button.
 */
public final class ActivityPlayerUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button playerProfileButton;

  @NonNull
  public final TextView playerUpdateText;

  /**
   * Typed as the app's own PlayerUpdateView, so the view under this id in the layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerUpdateView playerUpdateWidget;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPlayerUpdateBinding(@NonNull CoordinatorLayout rootView, @NonNull Button playerProfileButton, @NonNull TextView playerUpdateText, @NonNull PlayerUpdateView playerUpdateWidget, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.playerProfileButton = playerProfileButton;
    this.playerUpdateText = playerUpdateText;
    this.playerUpdateWidget = playerUpdateWidget;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done with addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Here id is assigned only inside each null branch, just before the break. Java's definite
    // assignment accepts this because the code after the block is reachable only through those
    // breaks.
    missingId: {
      Button playerProfileButton = ViewBindings.findChildViewById(rootView, R.id.player_profile_button);
      if (playerProfileButton == null) {
        id = R.id.player_profile_button;
        break missingId;
      }

      TextView playerUpdateText = ViewBindings.findChildViewById(rootView, R.id.player_update_text);
      if (playerUpdateText == null) {
        id = R.id.player_update_text;
        break missingId;
      }

      PlayerUpdateView playerUpdateWidget = ViewBindings.findChildViewById(rootView, R.id.player_update_widget);
      if (playerUpdateWidget == null) {
        id = R.id.player_update_widget;
        break missingId;
      }

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The lookup order fixes which id is reported; with both the button and the text missing,
      // only player_profile_button is named.
      return new ActivityPlayerUpdateBinding((CoordinatorLayout) rootView, playerProfileButton, playerUpdateText, playerUpdateWidget, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
