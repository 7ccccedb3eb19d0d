/*
 * Gives typed access to a win probability layout rooted at a LinearLayout. It holds an inner
 * LinearLayout container, a button, a scores message, two further text views, a spacer View, a win
 * probability TextView and a HorizontalBarView bar. The inflate overloads create the hierarchy and
 * pass it to bind, which resolves all eight children by ID in a fixed order. The binding is built
 * only once every child is found. A missing child stops the lookup at once and is reported by
 * resource name, so a returned binding has no null fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.polls.HorizontalBarView;

/**
 * Final and built only through bind, so its fields are fixed for the life of the binding and all
 * belong to one inflated hierarchy.
 */
public final class ActivitySnickersWinProbabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button gametrackerButton;

  @NonNull
  public final TextView scoresMessage;

  @NonNull
  public final TextView snickersText1;

  @NonNull
  public final TextView snickersText2;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView winProbability;

  @NonNull
  public final HorizontalBarView winProbabilityBar;

  private ActivitySnickersWinProbabilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Button gametrackerButton,
      @NonNull TextView scoresMessage, @NonNull TextView snickersText1,
      @NonNull TextView snickersText2, @NonNull View spacer, @NonNull TextView winProbability,
      @NonNull HorizontalBarView winProbabilityBar) {
    this.rootView = rootView;
    this.container = container;
    this.gametrackerButton = gametrackerButton;
    this.scoresMessage = scoresMessage;
    this.snickersText1 = snickersText1;
    this.snickersText2 = snickersText2;
    this.spacer = spacer;
    this.winProbability = winProbability;
    this.winProbabilityBar = winProbabilityBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnickersWinProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnickersWinProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's LinearLayout root. Attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_snickers_win_probability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnickersWinProbabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With eight children, the first missing one in this order decides the message. For example,
      // a layout lacking both spacer and win_probability_bar reports spacer.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gametracker_button;
      Button gametrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerButton == null) {
        break missingId;
      }

      id = R.id.scores_message;
      TextView scoresMessage = ViewBindings.findChildViewById(rootView, id);
      if (scoresMessage == null) {
        break missingId;
      }

      id = R.id.snickers_text_1;
      TextView snickersText1 = ViewBindings.findChildViewById(rootView, id);
      if (snickersText1 == null) {
        break missingId;
      }

      id = R.id.snickers_text_2;
      TextView snickersText2 = ViewBindings.findChildViewById(rootView, id);
      if (snickersText2 == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.win_probability;
      TextView winProbability = ViewBindings.findChildViewById(rootView, id);
      if (winProbability == null) {
        break missingId;
      }

      id = R.id.win_probability_bar;
      HorizontalBarView winProbabilityBar = ViewBindings.findChildViewById(rootView, id);
      if (winProbabilityBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout surfaces as
      // ClassCastException only after all eight lookups succeed.
      return new ActivitySnickersWinProbabilityBinding((LinearLayout) rootView, container,
          gametrackerButton, scoresMessage, snickersText1, snickersText2, spacer, winProbability,
          winProbabilityBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
