/*
 * Holds typed references to the views of the activity_my_team layout, whose root is a
 * DrawerLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first
 * required id it cannot find. Otherwise it passes every view it found to the private constructor.
 * Fields marked @Nullable are looked up without any check, so they may be null on a tree that
 * lacks them, while each @NonNull field always holds a found view. Nothing in an instance changes
 * after construction.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.TintableImageView;
import com.renvivex.sports.fantasy.widget.badge.NumericBadge;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @Nullable
  public final TintableImageView addPlayerIcon;

  @NonNull
  public final LinearLayout bannerAd;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by id: bind casts the root itself, so drawerLayout == getRoot() and it can never
   * be missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @Nullable
  public final View inputBlocker;

  @NonNull
  public final FragmentContainerView leftDrawerContainer;

  @NonNull
  public final FragmentContainerView lineupFragment;

  @NonNull
  public final View myTeamAddPlayerButton;

  @NonNull
  public final FrameLayout myTeamEditLineupButton;

  @NonNull
  public final FrameLayout myTeamMoreButton;

  @NonNull
  public final View myTeamOddsButton;

  @NonNull
  public final NumericBadge myTeamPendingTransactionsBadge;

  @NonNull
  public final View myTeamPendingTransactionsButton;

  @NonNull
  public final View myTeamProposeTradeButton;

  @Nullable
  public final LinearLayout myTeamsActionbar;

  @NonNull
  public final Spinner myTeamsPeriodSpinner;

  @Nullable
  public final TintableImageView pendingTransactionIcon;

  @Nullable
  public final TintableImageView proposeTradeIcon;

  @NonNull
  public final Spinner teamSelectionSpinner;

  @NonNull
  public final Spinner timeFrameSpinner;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TintableImageView whOddsIcon;

  /**
   * Private, so instances come only from bind. It stores each argument as given and checks
   * nothing, leaving all null handling to bind.
   */
  private ActivityMyTeamBinding(@NonNull DrawerLayout rootView,
      @Nullable TintableImageView addPlayerIcon, @NonNull LinearLayout bannerAd,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull DrawerLayout drawerLayout,
      @Nullable View inputBlocker, @NonNull FragmentContainerView leftDrawerContainer,
      @NonNull FragmentContainerView lineupFragment, @NonNull View myTeamAddPlayerButton,
      @NonNull FrameLayout myTeamEditLineupButton, @NonNull FrameLayout myTeamMoreButton,
      @NonNull View myTeamOddsButton, @NonNull NumericBadge myTeamPendingTransactionsBadge,
      @NonNull View myTeamPendingTransactionsButton, @NonNull View myTeamProposeTradeButton,
      @Nullable LinearLayout myTeamsActionbar, @NonNull Spinner myTeamsPeriodSpinner,
      @Nullable TintableImageView pendingTransactionIcon,
      @Nullable TintableImageView proposeTradeIcon, @NonNull Spinner teamSelectionSpinner,
      @NonNull Spinner timeFrameSpinner, @NonNull MaterialToolbar toolbar,
      @NonNull TintableImageView whOddsIcon) {
    this.rootView = rootView;
    this.addPlayerIcon = addPlayerIcon;
    this.bannerAd = bannerAd;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.inputBlocker = inputBlocker;
    this.leftDrawerContainer = leftDrawerContainer;
    this.lineupFragment = lineupFragment;
    this.myTeamAddPlayerButton = myTeamAddPlayerButton;
    this.myTeamEditLineupButton = myTeamEditLineupButton;
    this.myTeamMoreButton = myTeamMoreButton;
    this.myTeamOddsButton = myTeamOddsButton;
    this.myTeamPendingTransactionsBadge = myTeamPendingTransactionsBadge;
    this.myTeamPendingTransactionsButton = myTeamPendingTransactionsButton;
    this.myTeamProposeTradeButton = myTeamProposeTradeButton;
    this.myTeamsActionbar = myTeamsActionbar;
    this.myTeamsPeriodSpinner = myTeamsPeriodSpinner;
    this.pendingTransactionIcon = pendingTransactionIcon;
    this.proposeTradeIcon = proposeTradeIcon;
    this.teamSelectionSpinner = teamSelectionSpinner;
    this.timeFrameSpinner = timeFrameSpinner;
    this.toolbar = toolbar;
    this.whOddsIcon = whOddsIcon;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   * Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
   * layout's own root rather than the parent, which bind needs for its DrawerLayout cast.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets LayoutInflater build the root's layout params even though
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout or the casts below throw ClassCastException. Views are
   * searched among its descendants with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that failed. For example, if banner_ad is absent, the break leaves id = R.id.banner_ad,
    // the message names that resource, and no later view is searched.
    missingId: {
      // Optional view: no null check follows, so a layout without add_player_icon still binds and
      // the field is null.
      id = R.id.add_player_icon;
      TintableImageView addPlayerIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);

      // The root doubles as the drawer; no lookup is made, so this step cannot fail.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.input_blocker;
      View inputBlocker = ViewBindings.findChildViewById(rootView, id);

      id = R.id.left_drawer_container;
      FragmentContainerView leftDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerContainer == null) {
        break missingId;
      }

      id = R.id.lineup_fragment;
      FragmentContainerView lineupFragment = ViewBindings.findChildViewById(rootView, id);
      if (lineupFragment == null) {
        break missingId;
      }

      id = R.id.my_team_add_player_button;
      View myTeamAddPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamAddPlayerButton == null) {
        break missingId;
      }

      id = R.id.my_team_edit_lineup_button;
      FrameLayout myTeamEditLineupButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamEditLineupButton == null) {
        break missingId;
      }

      id = R.id.my_team_more_button;
      FrameLayout myTeamMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamMoreButton == null) {
        break missingId;
      }

      id = R.id.my_team_odds_button;
      View myTeamOddsButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamOddsButton == null) {
        break missingId;
      }

      id = R.id.my_team_pending_transactions_badge;
      NumericBadge myTeamPendingTransactionsBadge = ViewBindings.findChildViewById(rootView, id);
      if (myTeamPendingTransactionsBadge == null) {
        break missingId;
      }

      id = R.id.my_team_pending_transactions_button;
      View myTeamPendingTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamPendingTransactionsButton == null) {
        break missingId;
      }

      id = R.id.my_team_propose_trade_button;
      View myTeamProposeTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (myTeamProposeTradeButton == null) {
        break missingId;
      }

      // Like the other optional lookups, a missing action bar leaves null rather than stopping the
      // bind.
      id = R.id.my_teams_actionbar;
      LinearLayout myTeamsActionbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.my_teams_period_spinner;
      Spinner myTeamsPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myTeamsPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.pending_transaction_icon;
      TintableImageView pendingTransactionIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.propose_trade_icon;
      TintableImageView proposeTradeIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.team_selection_spinner;
      Spinner teamSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.time_frame_spinner;
      Spinner timeFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wh_odds_icon;
      TintableImageView whOddsIcon = ViewBindings.findChildViewById(rootView, id);
      if (whOddsIcon == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. Arguments must follow the constructor's
      // order exactly: three Spinners, four TintableImageViews and five plain Views share types,
      // so a swapped pair would still compile but wire the wrong view to a field.
      return new ActivityMyTeamBinding((DrawerLayout) rootView, addPlayerIcon, bannerAd,
          collapsingToolbar, drawerLayout, inputBlocker, leftDrawerContainer, lineupFragment,
          myTeamAddPlayerButton, myTeamEditLineupButton, myTeamMoreButton, myTeamOddsButton,
          myTeamPendingTransactionsBadge, myTeamPendingTransactionsButton,
          myTeamProposeTradeButton, myTeamsActionbar, myTeamsPeriodSpinner,
          pendingTransactionIcon, proposeTradeIcon, teamSelectionSpinner, timeFrameSpinner,
          toolbar, whOddsIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
