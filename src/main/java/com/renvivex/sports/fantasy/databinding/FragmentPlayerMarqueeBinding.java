/*
 * Ties the fragment_player_marquee layout to typed fields for its nineteen child views: seven
 * LinearLayout rows, nine TextView labels and three image views, one of them a ShapeableImageView.
 * The inflate overloads build the layout and pass its root to bind. bind looks each id up in a
 * fixed order and returns an instance only if all are present. Unlike the nested-if bindings, bind
 * here runs a flat sequence of checks, each leaving the labelled block early on the first null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPlayerMarqueeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so that must be the layout's
   * top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout dequeueButton;

  @NonNull
  public final LinearLayout draftButton;

  @NonNull
  public final LinearLayout dropButton;

  @NonNull
  public final TextView hotColdText;

  @NonNull
  public final TextView playerBatThrow;

  @NonNull
  public final TextView playerEligibility;

  @NonNull
  public final TextView playerName;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under player_photo would fail
   * the cast in bind.
   */
  @NonNull
  public final ShapeableImageView playerPhoto;

  @NonNull
  public final TextView playerPoints;

  @NonNull
  public final TextView playerRostStart;

  @NonNull
  public final TextView playerStatus;

  @NonNull
  public final TextView playerSubHeader;

  @NonNull
  public final LinearLayout queueButton;

  @NonNull
  public final LinearLayout scoutButton;

  @NonNull
  public final ImageView scoutImage;

  @NonNull
  public final TextView scoutText;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final LinearLayout tradeButton;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all nineteen
   * views.
   */
  private FragmentPlayerMarqueeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addButton, @NonNull LinearLayout dequeueButton,
      @NonNull LinearLayout draftButton, @NonNull LinearLayout dropButton,
      @NonNull TextView hotColdText, @NonNull TextView playerBatThrow,
      @NonNull TextView playerEligibility, @NonNull TextView playerName,
      @NonNull ShapeableImageView playerPhoto, @NonNull TextView playerPoints,
      @NonNull TextView playerRostStart, @NonNull TextView playerStatus,
      @NonNull TextView playerSubHeader, @NonNull LinearLayout queueButton,
      @NonNull LinearLayout scoutButton, @NonNull ImageView scoutImage,
      @NonNull TextView scoutText, @NonNull ImageView teamImage,
      @NonNull LinearLayout tradeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dequeueButton = dequeueButton;
    this.draftButton = draftButton;
    this.dropButton = dropButton;
    this.hotColdText = hotColdText;
    this.playerBatThrow = playerBatThrow;
    this.playerEligibility = playerEligibility;
    this.playerName = playerName;
    this.playerPhoto = playerPhoto;
    this.playerPoints = playerPoints;
    this.playerRostStart = playerRostStart;
    this.playerStatus = playerStatus;
    this.playerSubHeader = playerSubHeader;
    this.queueButton = queueButton;
    this.scoutButton = scoutButton;
    this.scoutImage = scoutImage;
    this.scoutText = scoutText;
    this.teamImage = teamImage;
    this.tradeButton = tradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done separately by addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerMarqueeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at the throw it holds the id of the first view not found.
    int id;
    // A break from this label skips the return and lands on the throw; only a run in which all
    // nineteen checks pass reaches the constructor.
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dequeue_button;
      LinearLayout dequeueButton = ViewBindings.findChildViewById(rootView, id);
      if (dequeueButton == null) {
        break missingId;
      }

      id = R.id.draft_button;
      LinearLayout draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.drop_button;
      LinearLayout dropButton = ViewBindings.findChildViewById(rootView, id);
      if (dropButton == null) {
        break missingId;
      }

      id = R.id.hot_cold_text;
      TextView hotColdText = ViewBindings.findChildViewById(rootView, id);
      if (hotColdText == null) {
        break missingId;
      }

      id = R.id.player_bat_throw;
      TextView playerBatThrow = ViewBindings.findChildViewById(rootView, id);
      if (playerBatThrow == null) {
        break missingId;
      }

      id = R.id.player_eligibility;
      TextView playerEligibility = ViewBindings.findChildViewById(rootView, id);
      if (playerEligibility == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_photo;
      ShapeableImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.player_points;
      TextView playerPoints = ViewBindings.findChildViewById(rootView, id);
      if (playerPoints == null) {
        break missingId;
      }

      id = R.id.player_rost_start;
      TextView playerRostStart = ViewBindings.findChildViewById(rootView, id);
      if (playerRostStart == null) {
        break missingId;
      }

      id = R.id.player_status;
      TextView playerStatus = ViewBindings.findChildViewById(rootView, id);
      if (playerStatus == null) {
        break missingId;
      }

      id = R.id.player_sub_header;
      TextView playerSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerSubHeader == null) {
        break missingId;
      }

      id = R.id.queue_button;
      LinearLayout queueButton = ViewBindings.findChildViewById(rootView, id);
      if (queueButton == null) {
        break missingId;
      }

      id = R.id.scout_button;
      LinearLayout scoutButton = ViewBindings.findChildViewById(rootView, id);
      if (scoutButton == null) {
        break missingId;
      }

      id = R.id.scout_image;
      // scout_image and team_image only need to be ImageView, so any subclass placed in the layout
      // passes the cast.
      ImageView scoutImage = ViewBindings.findChildViewById(rootView, id);
      if (scoutImage == null) {
        break missingId;
      }

      id = R.id.scout_text;
      TextView scoutText = ViewBindings.findChildViewById(rootView, id);
      if (scoutText == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.trade_button;
      LinearLayout tradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; swapping two views of the same
      // type, such as two LinearLayout buttons, would still compile and bind them to the wrong
      // fields.
      return new FragmentPlayerMarqueeBinding((ConstraintLayout) rootView, addButton, dequeueButton,
          draftButton, dropButton, hotColdText, playerBatThrow, playerEligibility, playerName,
          playerPhoto, playerPoints, playerRostStart, playerStatus, playerSubHeader, queueButton,
          scoutButton, scoutImage, scoutText, teamImage, tradeButton);
    }
    // Example: if only trade_button is missing, eighteen checks pass, the last break leaves id as
    // trade_button, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
