/*
 * Binds the views of the fragment_draft_settings_details layout to typed final fields. The layout
 * holds an app bar with a collapsible toolbar, a scrolling content area, many setting rows and
 * their LinearLayout containers, two toggle rows, a notifications switch and a progress indicator.
 * Callers get an instance from inflate, which inflates the layout, optionally attaches it, and
 * delegates to bind, or they call bind on an existing root. bind looks up 34 child ids in a fixed
 * order and throws on the first one that is absent, so a returned instance never holds a null
 * field. The root is cast to CoordinatorLayout only when the instance is built and is returned by
 * getRoot.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemOneLineIconWithToggle;
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsDetailsBinding implements ViewBinding {
  /**
   * The root is cast only after all 34 lookups pass. A root of the wrong type that still contains
   * every id therefore fails with ClassCastException, while a layout that lacks an id reports the
   * missing view first.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A real child ScrollView found by R.id.content. It is a different object from rootView, unlike
   * the content field of the confirmation binding, which is the root itself.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final ListItemTwoLineIcon24dp date;

  @NonNull
  public final ListItemTwoLineIcon24dp draftBudget;

  @NonNull
  public final LinearLayout draftBudgetContainer;

  /**
   * Found by R.id.draftFormat exactly as written. This is the one id here that is not in
   * lower-case underscore form, so renaming it in the layout also requires renaming the lookup in
   * bind.
   */
  @NonNull
  public final ListItemTwoLineIcon24dp draftFormat;

  @NonNull
  public final LinearLayout draftFormatSection;

  @NonNull
  public final ListItemTwoLineIcon24dp draftOrder;

  /**
   * One of the two fields of the toggle-row type, the other being scheduleDraft. The remaining
   * setting rows use ListItemTwoLineIcon24dp.
   */
  @NonNull
  public final ListItemOneLineIconWithToggle draftTimer;

  @NonNull
  public final ListItemTwoLineIcon24dp draftTimerEnd;

  @NonNull
  public final FrameLayout draftTimerLearnMore;

  @NonNull
  public final LinearLayout draftTimerLearnMoreContainer;

  @NonNull
  public final ListItemTwoLineIcon24dp draftTimerStart;

  @NonNull
  public final LinearLayout manualRosterEntryWarning;

  @NonNull
  public final ListItemTwoLineIcon24dp nominationTime;

  @NonNull
  public final LinearLayout notifications;

  @NonNull
  public final LinearLayout notificationsContainer;

  /**
   * A standalone MaterialSwitch with its own id, separate from the notifications and
   * notificationsContainer layouts. Code that reads or sets the notification state goes through
   * this field, not through a toggle row.
   */
  @NonNull
  public final MaterialSwitch notificationsToggle;

  @NonNull
  public final ListItemTwoLineIcon24dp offerTime;

  @NonNull
  public final ListItemTwoLineIcon24dp orderType;

  @NonNull
  public final ListItemTwoLineIcon24dp playerPool;

  @NonNull
  public final LinearLayout playerPoolContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ListItemTwoLineIcon24dp rosterInput;

  @NonNull
  public final LinearLayout rosterInputContainer;

  @NonNull
  public final ListItemTwoLineIcon24dp rounds;

  @NonNull
  public final LinearLayout roundsContainer;

  @NonNull
  public final LinearLayout salaryTimeLimitsContainer;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final ListItemOneLineIconWithToggle scheduleDraft;

  @NonNull
  public final ListItemTwoLineIcon24dp time;

  @NonNull
  public final ListItemTwoLineIcon24dp timePerPick;

  @NonNull
  public final LinearLayout timePerPickContainer;

  /**
   * The last lookup in bind. A layout missing only the toolbar therefore runs all 33 earlier
   * lookups before failing, and the message names toolbar.
   */
  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  /**
   * Private so that an instance can only come from bind. Each parameter is copied unchanged into
   * the public field of the same name, so the order of arguments at the call site is what decides
   * which view each field refers to.
   */
  private FragmentDraftSettingsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ScrollView content,
      @NonNull ListItemTwoLineIcon24dp date, @NonNull ListItemTwoLineIcon24dp draftBudget,
      @NonNull LinearLayout draftBudgetContainer, @NonNull ListItemTwoLineIcon24dp draftFormat,
      @NonNull LinearLayout draftFormatSection, @NonNull ListItemTwoLineIcon24dp draftOrder,
      @NonNull ListItemOneLineIconWithToggle draftTimer,
      @NonNull ListItemTwoLineIcon24dp draftTimerEnd, @NonNull FrameLayout draftTimerLearnMore,
      @NonNull LinearLayout draftTimerLearnMoreContainer,
      @NonNull ListItemTwoLineIcon24dp draftTimerStart,
      @NonNull LinearLayout manualRosterEntryWarning, @NonNull ListItemTwoLineIcon24dp nominationTime,
      @NonNull LinearLayout notifications, @NonNull LinearLayout notificationsContainer,
      @NonNull MaterialSwitch notificationsToggle, @NonNull ListItemTwoLineIcon24dp offerTime,
      @NonNull ListItemTwoLineIcon24dp orderType, @NonNull ListItemTwoLineIcon24dp playerPool,
      @NonNull LinearLayout playerPoolContainer, @NonNull CircularProgressIndicator progress,
      @NonNull ListItemTwoLineIcon24dp rosterInput, @NonNull LinearLayout rosterInputContainer,
      @NonNull ListItemTwoLineIcon24dp rounds, @NonNull LinearLayout roundsContainer,
      @NonNull LinearLayout salaryTimeLimitsContainer, @NonNull LinearLayout scheduleContainer,
      @NonNull ListItemOneLineIconWithToggle scheduleDraft, @NonNull ListItemTwoLineIcon24dp time,
      @NonNull ListItemTwoLineIcon24dp timePerPick, @NonNull LinearLayout timePerPickContainer,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.date = date;
    this.draftBudget = draftBudget;
    this.draftBudgetContainer = draftBudgetContainer;
    this.draftFormat = draftFormat;
    this.draftFormatSection = draftFormatSection;
    this.draftOrder = draftOrder;
    this.draftTimer = draftTimer;
    this.draftTimerEnd = draftTimerEnd;
    this.draftTimerLearnMore = draftTimerLearnMore;
    this.draftTimerLearnMoreContainer = draftTimerLearnMoreContainer;
    this.draftTimerStart = draftTimerStart;
    this.manualRosterEntryWarning = manualRosterEntryWarning;
    this.nominationTime = nominationTime;
    this.notifications = notifications;
    this.notificationsContainer = notificationsContainer;
    this.notificationsToggle = notificationsToggle;
    this.offerTime = offerTime;
    this.orderType = orderType;
    this.playerPool = playerPool;
    this.playerPoolContainer = playerPoolContainer;
    this.progress = progress;
    this.rosterInput = rosterInput;
    this.rosterInputContainer = rosterInputContainer;
    this.rounds = rounds;
    this.roundsContainer = roundsContainer;
    this.salaryTimeLimitsContainer = salaryTimeLimitsContainer;
    this.scheduleContainer = scheduleContainer;
    this.scheduleDraft = scheduleDraft;
    this.time = time;
    this.timePerPick = timePerPick;
    this.timePerPickContainer = timePerPickContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout handed to the constructor, which is the same View that was
   * passed to bind and, through inflate, the root of the inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The inflated root is then detached and its layout_
   * attributes have no parent to resolve against, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentDraftSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root instead of the
    // parent, and bind searches the right tree. The parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_draft_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftSettingsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks out of this block when the result is null.
    // The code after the block then sees exactly the id that failed. Order matters for diagnosis:
    // if both rounds and time are absent, only rounds is reported, because it is looked up first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      ListItemTwoLineIcon24dp date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.draft_budget;
      ListItemTwoLineIcon24dp draftBudget = ViewBindings.findChildViewById(rootView, id);
      if (draftBudget == null) {
        break missingId;
      }

      id = R.id.draft_budget_container;
      LinearLayout draftBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftBudgetContainer == null) {
        break missingId;
      }

      id = R.id.draftFormat;
      ListItemTwoLineIcon24dp draftFormat = ViewBindings.findChildViewById(rootView, id);
      if (draftFormat == null) {
        break missingId;
      }

      id = R.id.draft_format_section;
      LinearLayout draftFormatSection = ViewBindings.findChildViewById(rootView, id);
      if (draftFormatSection == null) {
        break missingId;
      }

      id = R.id.draft_order;
      ListItemTwoLineIcon24dp draftOrder = ViewBindings.findChildViewById(rootView, id);
      if (draftOrder == null) {
        break missingId;
      }

      id = R.id.draft_timer;
      ListItemOneLineIconWithToggle draftTimer = ViewBindings.findChildViewById(rootView, id);
      if (draftTimer == null) {
        break missingId;
      }

      id = R.id.draft_timer_end;
      ListItemTwoLineIcon24dp draftTimerEnd = ViewBindings.findChildViewById(rootView, id);
      if (draftTimerEnd == null) {
        break missingId;
      }

      id = R.id.draft_timer_learn_more;
      FrameLayout draftTimerLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (draftTimerLearnMore == null) {
        break missingId;
      }

      id = R.id.draft_timer_learn_more_container;
      LinearLayout draftTimerLearnMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftTimerLearnMoreContainer == null) {
        break missingId;
      }

      id = R.id.draft_timer_start;
      ListItemTwoLineIcon24dp draftTimerStart = ViewBindings.findChildViewById(rootView, id);
      if (draftTimerStart == null) {
        break missingId;
      }

      // Bound like any other row. bind makes no distinction between always-visible and
      // conditionally shown views, so every id must exist in the layout even if the screen hides
      // the view later.
      id = R.id.manual_roster_entry_warning;
      LinearLayout manualRosterEntryWarning = ViewBindings.findChildViewById(rootView, id);
      if (manualRosterEntryWarning == null) {
        break missingId;
      }

      id = R.id.nomination_time;
      ListItemTwoLineIcon24dp nominationTime = ViewBindings.findChildViewById(rootView, id);
      if (nominationTime == null) {
        break missingId;
      }

      id = R.id.notifications;
      LinearLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_toggle;
      MaterialSwitch notificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToggle == null) {
        break missingId;
      }

      id = R.id.offer_time;
      ListItemTwoLineIcon24dp offerTime = ViewBindings.findChildViewById(rootView, id);
      if (offerTime == null) {
        break missingId;
      }

      id = R.id.order_type;
      ListItemTwoLineIcon24dp orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.player_pool;
      ListItemTwoLineIcon24dp playerPool = ViewBindings.findChildViewById(rootView, id);
      if (playerPool == null) {
        break missingId;
      }

      id = R.id.player_pool_container;
      LinearLayout playerPoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPoolContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.roster_input;
      ListItemTwoLineIcon24dp rosterInput = ViewBindings.findChildViewById(rootView, id);
      if (rosterInput == null) {
        break missingId;
      }

      id = R.id.roster_input_container;
      LinearLayout rosterInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterInputContainer == null) {
        break missingId;
      }

      id = R.id.rounds;
      ListItemTwoLineIcon24dp rounds = ViewBindings.findChildViewById(rootView, id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.rounds_container;
      LinearLayout roundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundsContainer == null) {
        break missingId;
      }

      id = R.id.salary_time_limits_container;
      LinearLayout salaryTimeLimitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (salaryTimeLimitsContainer == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_draft;
      ListItemOneLineIconWithToggle scheduleDraft = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDraft == null) {
        break missingId;
      }

      id = R.id.time;
      ListItemTwoLineIcon24dp time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_per_pick;
      ListItemTwoLineIcon24dp timePerPick = ViewBindings.findChildViewById(rootView, id);
      if (timePerPick == null) {
        break missingId;
      }

      id = R.id.time_per_pick_container;
      LinearLayout timePerPickContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePerPickContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Several arguments share the
      // ListItemTwoLineIcon24dp or LinearLayout type, so two swapped arguments would still compile
      // and silently bind one field to the other's view; keep this order matched to the
      // constructor's.
      return new FragmentDraftSettingsDetailsBinding((CoordinatorLayout) rootView, appbar, content,
          date, draftBudget, draftBudgetContainer, draftFormat, draftFormatSection, draftOrder,
          draftTimer, draftTimerEnd, draftTimerLearnMore, draftTimerLearnMoreContainer,
          draftTimerStart, manualRosterEntryWarning, nominationTime, notifications,
          notificationsContainer, notificationsToggle, offerTime, orderType, playerPool,
          playerPoolContainer, progress, rosterInput, rosterInputContainer, rounds, roundsContainer,
          salaryTimeLimitsContainer, scheduleContainer, scheduleDraft, time, timePerPick,
          timePerPickContainer, toolbar);
    }
    // Converts the failing id to its package:id/entry name for the message, for example
    // "...:id/toolbar". An id unknown to the resources would make getResourceName throw
    // Resources.NotFoundException before this NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
