/*
 * Gives typed references to the views of the fragment_online_live_auction_draft layout, so callers
 * can reach the budget, nomination, bid-limit, reserve and player-pool widgets as fields instead
 * of looking them up by id. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree from the layout resource. bind finds each required child by id and stops at
 * the first one it cannot find. The constructor stores what bind found. A binding keeps no state
 * beyond these final references, so it stays tied to the one view tree it was bound to.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentOnlineLiveAuctionDraftBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the supplied view to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout budget;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final Switch draftReserveUsingSnake;

  @NonNull
  public final LinearLayout nominationLimit;

  @NonNull
  public final TextView nominationLimitText;

  @NonNull
  public final LinearLayout playerBidLimit;

  @NonNull
  public final TextView playerBidLimitText;

  @NonNull
  public final RadioButton playerPoolActiveOnly;

  @NonNull
  public final RadioButton playerPoolAll;

  @NonNull
  public final RadioGroup playerPoolOptions;

  @NonNull
  public final LinearLayout reserveDraftOptions;

  @NonNull
  public final LinearLayout reservePickLimit;

  @NonNull
  public final TextView reservePickLimitText;

  @NonNull
  public final LinearLayout reserveRounds;

  @NonNull
  public final TextView reserveRoundsText;

  /**
   * Private, so bind is the only way to build an instance; it takes the views in the order bind
   * finds them and does no null checks of its own.
   */
  private FragmentOnlineLiveAuctionDraftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout budget, @NonNull TextView budgetText,
      @NonNull Switch draftReserveUsingSnake, @NonNull LinearLayout nominationLimit,
      @NonNull TextView nominationLimitText, @NonNull LinearLayout playerBidLimit,
      @NonNull TextView playerBidLimitText, @NonNull RadioButton playerPoolActiveOnly,
      @NonNull RadioButton playerPoolAll, @NonNull RadioGroup playerPoolOptions,
      @NonNull LinearLayout reserveDraftOptions, @NonNull LinearLayout reservePickLimit,
      @NonNull TextView reservePickLimitText, @NonNull LinearLayout reserveRounds,
      @NonNull TextView reserveRoundsText) {
    this.rootView = rootView;
    this.budget = budget;
    this.budgetText = budgetText;
    this.draftReserveUsingSnake = draftReserveUsingSnake;
    this.nominationLimit = nominationLimit;
    this.nominationLimitText = nominationLimitText;
    this.playerBidLimit = playerBidLimit;
    this.playerBidLimitText = playerBidLimitText;
    this.playerPoolActiveOnly = playerPoolActiveOnly;
    this.playerPoolAll = playerPoolAll;
    this.playerPoolOptions = playerPoolOptions;
    this.reserveDraftOptions = reserveDraftOptions;
    this.reservePickLimit = reservePickLimit;
    this.reservePickLimitText = reservePickLimitText;
    this.reserveRounds = reserveRounds;
    this.reserveRoundsText = reserveRoundsText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineLiveAuctionDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineLiveAuctionDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because then the inflater returns the layout's own root
    // rather than parent, and bind needs that root; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_online_live_auction_draft, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentOnlineLiveAuctionDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the shared error path below in one jump,
    // skipping construction.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // for example, if budget and budget_text are found but draft_reserve_using_snake is not, id
      // holds R.id.draft_reserve_using_snake and the message names that view.
      id = R.id.budget;
      LinearLayout budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.budget_text;
      TextView budgetText = ViewBindings.findChildViewById(rootView, id);
      if (budgetText == null) {
        break missingId;
      }

      id = R.id.draft_reserve_using_snake;
      Switch draftReserveUsingSnake = ViewBindings.findChildViewById(rootView, id);
      if (draftReserveUsingSnake == null) {
        break missingId;
      }

      id = R.id.nomination_limit;
      LinearLayout nominationLimit = ViewBindings.findChildViewById(rootView, id);
      if (nominationLimit == null) {
        break missingId;
      }

      id = R.id.nomination_limit_text;
      TextView nominationLimitText = ViewBindings.findChildViewById(rootView, id);
      if (nominationLimitText == null) {
        break missingId;
      }

      id = R.id.player_bid_limit;
      LinearLayout playerBidLimit = ViewBindings.findChildViewById(rootView, id);
      if (playerBidLimit == null) {
        break missingId;
      }

      id = R.id.player_bid_limit_text;
      TextView playerBidLimitText = ViewBindings.findChildViewById(rootView, id);
      if (playerBidLimitText == null) {
        break missingId;
      }

      id = R.id.player_pool_active_only;
      RadioButton playerPoolActiveOnly = ViewBindings.findChildViewById(rootView, id);
      if (playerPoolActiveOnly == null) {
        break missingId;
      }

      id = R.id.player_pool_all;
      RadioButton playerPoolAll = ViewBindings.findChildViewById(rootView, id);
      if (playerPoolAll == null) {
        break missingId;
      }

      id = R.id.player_pool_options;
      RadioGroup playerPoolOptions = ViewBindings.findChildViewById(rootView, id);
      if (playerPoolOptions == null) {
        break missingId;
      }

      id = R.id.reserve_draft_options;
      LinearLayout reserveDraftOptions = ViewBindings.findChildViewById(rootView, id);
      if (reserveDraftOptions == null) {
        break missingId;
      }

      id = R.id.reserve_pick_limit;
      LinearLayout reservePickLimit = ViewBindings.findChildViewById(rootView, id);
      if (reservePickLimit == null) {
        break missingId;
      }

      id = R.id.reserve_pick_limit_text;
      TextView reservePickLimitText = ViewBindings.findChildViewById(rootView, id);
      if (reservePickLimitText == null) {
        break missingId;
      }

      id = R.id.reserve_rounds;
      LinearLayout reserveRounds = ViewBindings.findChildViewById(rootView, id);
      if (reserveRounds == null) {
        break missingId;
      }

      id = R.id.reserve_rounds_text;
      TextView reserveRoundsText = ViewBindings.findChildViewById(rootView, id);
      if (reserveRoundsText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new FragmentOnlineLiveAuctionDraftBinding((LinearLayout) rootView, budget, budgetText,
          draftReserveUsingSnake, nominationLimit, nominationLimitText, playerBidLimit,
          playerBidLimitText, playerPoolActiveOnly, playerPoolAll, playerPoolOptions,
          reserveDraftOptions, reservePickLimit, reservePickLimitText, reserveRounds,
          reserveRoundsText);
    }
    // Turns the numeric id into its full resource name for the message; only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so every field of a returned binding
    // holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
