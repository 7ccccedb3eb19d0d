/*
 * Wraps the league settings screen layout, a CoordinatorLayout holding an app bar, a scrolling
 * content column, nine one-line icon rows and a collapsible toolbar. inflate creates the tree from
 * R.layout.fragment_league_settings and passes its root to bind. bind resolves each of the
 * thirteen child views by ID in field order, from appbar through toolbar. It builds the object
 * only after all thirteen are found, so every public field is non-null for the binding's lifetime.
 * The first absent ID stops the search and is reported in a NullPointerException.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemOneLineIcon24dp;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLeagueSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout content;

  /**
   * All nine rows share the ListItemOneLineIcon24dp type and differ only by ID, so swapping two
   * IDs in the layout silently swaps which field holds which row.
   */
  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsAbout;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsCommishMessage;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsDraftSettings;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsPlayerPolicies;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsRosterSettings;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsSchedule;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsScoringCategories;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsScoringPolicies;

  @NonNull
  public final ListItemOneLineIcon24dp leagueSettingsTransactions;

  /**
   * scrollView and content are looked up separately by ID; bind does not check that one contains
   * the other.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Takes fourteen views in a fixed order that must match the call at the end of bind. Nine of
   * them share a type, so two transposed row arguments still compile and bind the wrong rows.
   */
  private FragmentLeagueSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout content,
      @NonNull ListItemOneLineIcon24dp leagueSettingsAbout,
      @NonNull ListItemOneLineIcon24dp leagueSettingsCommishMessage,
      @NonNull ListItemOneLineIcon24dp leagueSettingsDraftSettings,
      @NonNull ListItemOneLineIcon24dp leagueSettingsPlayerPolicies,
      @NonNull ListItemOneLineIcon24dp leagueSettingsRosterSettings,
      @NonNull ListItemOneLineIcon24dp leagueSettingsSchedule,
      @NonNull ListItemOneLineIcon24dp leagueSettingsScoringCategories,
      @NonNull ListItemOneLineIcon24dp leagueSettingsScoringPolicies,
      @NonNull ListItemOneLineIcon24dp leagueSettingsTransactions,
      @NonNull NestedScrollView scrollView, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.leagueSettingsAbout = leagueSettingsAbout;
    this.leagueSettingsCommishMessage = leagueSettingsCommishMessage;
    this.leagueSettingsDraftSettings = leagueSettingsDraftSettings;
    this.leagueSettingsPlayerPolicies = leagueSettingsPlayerPolicies;
    this.leagueSettingsRosterSettings = leagueSettingsRosterSettings;
    this.leagueSettingsSchedule = leagueSettingsSchedule;
    this.leagueSettingsScoringCategories = leagueSettingsScoringCategories;
    this.leagueSettingsScoringPolicies = leagueSettingsScoringPolicies;
    this.leagueSettingsTransactions = leagueSettingsTransactions;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, when requested, happens in the next
    // step so the root view is what gets bound.
    View root = inflater.inflate(R.layout.fragment_league_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from appbar to toolbar; when several views are missing, only the earliest in
      // this order is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.league_settings_about;
      // The generic lookup casts to ListItemOneLineIcon24dp on assignment, so a plain view with
      // this ID raises ClassCastException rather than the missing-view exception.
      ListItemOneLineIcon24dp leagueSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsAbout == null) {
        break missingId;
      }

      id = R.id.league_settings_commish_message;
      // Same pattern as the row above: the ID is stored before the search so the failure message
      // can name it.
      ListItemOneLineIcon24dp leagueSettingsCommishMessage = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsCommishMessage == null) {
        break missingId;
      }

      id = R.id.league_settings_draft_settings;
      ListItemOneLineIcon24dp leagueSettingsDraftSettings = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsDraftSettings == null) {
        break missingId;
      }

      id = R.id.league_settings_player_policies;
      ListItemOneLineIcon24dp leagueSettingsPlayerPolicies = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsPlayerPolicies == null) {
        break missingId;
      }

      id = R.id.league_settings_roster_settings;
      ListItemOneLineIcon24dp leagueSettingsRosterSettings = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsRosterSettings == null) {
        break missingId;
      }

      id = R.id.league_settings_schedule;
      ListItemOneLineIcon24dp leagueSettingsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsSchedule == null) {
        break missingId;
      }

      id = R.id.league_settings_scoring_categories;
      ListItemOneLineIcon24dp leagueSettingsScoringCategories = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsScoringCategories == null) {
        break missingId;
      }

      id = R.id.league_settings_scoring_policies;
      ListItemOneLineIcon24dp leagueSettingsScoringPolicies = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsScoringPolicies == null) {
        break missingId;
      }

      id = R.id.league_settings_transactions;
      ListItemOneLineIcon24dp leagueSettingsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsTransactions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Typed NestedScrollView, so the layout element with this ID must be that class or a
      // subclass.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // FantasyCollapsibleToolbar is the app's own view class, resolved like the others by ID.
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root must itself be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new FragmentLeagueSettingsBinding((CoordinatorLayout) rootView, appbar, content,
          leagueSettingsAbout, leagueSettingsCommishMessage, leagueSettingsDraftSettings,
          leagueSettingsPlayerPolicies, leagueSettingsRosterSettings, leagueSettingsSchedule,
          leagueSettingsScoringCategories, leagueSettingsScoringPolicies,
          leagueSettingsTransactions, scrollView, toolbar);
    }
    // getResourceName yields "package:type/entry", e.g. "com.renvivex.sports.fantasy:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only league_settings_schedule is absent, the seven lookups before it succeed
    // and the message ends with id/league_settings_schedule.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
