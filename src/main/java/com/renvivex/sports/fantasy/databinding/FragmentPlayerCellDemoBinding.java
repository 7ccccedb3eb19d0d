/*
 * Binds the views of the fragment_player_cell_demo layout to typed fields, so callers can reach
 * each control without looking up ids themselves. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up 55 required descendants by id and throws at the first one
 * that is absent. Otherwise it passes all of them to the private constructor, which only stores
 * them. A binding therefore exists only when every required view was found, and getRoot returns
 * the CoordinatorLayout that the lookups searched.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.PlayerCell;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding implementation for {@code fragment_player_cell_demo.xml}.
 */
public final class FragmentPlayerCellDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view that bind received, cast to
   * CoordinatorLayout, so a layout with any other root type fails in bind with a
   * ClassCastException even after every lookup succeeds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.action_icon_options. Each public field takes the id that is the snake_case
   * form of its name, for example tradeDisabled from R.id.trade_disabled. Since bind constructs
   * the binding only after every lookup has returned a view, none of these fields is ever null.
   */
  @NonNull
  public final RadioGroup actionIconOptions;

  @NonNull
  public final MaterialSwitch actionIconSwitch;

  @NonNull
  public final RadioButton add;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RadioGroup battingLineupOptions;

  @NonNull
  public final RadioButton d;

  @NonNull
  public final RadioButton drop;

  @NonNull
  public final MaterialSwitch dstSwitch;

  @NonNull
  public final RadioButton dtd;

  @NonNull
  public final RadioButton first;

  @NonNull
  public final RadioGroup freeAgentOptions;

  @NonNull
  public final MaterialSwitch freeAgentSwitch;

  @NonNull
  public final RadioButton gtd;

  @NonNull
  public final RadioButton il;

  @NonNull
  public final RadioButton immediate;

  @NonNull
  public final RadioButton ir;

  @NonNull
  public final MaterialSwitch lineupSwitch;

  @NonNull
  public final MaterialSwitch lockedSwitch;

  @NonNull
  public final RadioButton m;

  /**
   * The binding holds the TextInputLayout itself, so text is read through its getEditText(), which
   * returns null when the layout wraps no edit text.
   */
  @NonNull
  public final TextInputLayout nameText;

  @NonNull
  public final RadioButton negative;

  @NonNull
  public final MaterialSwitch newsSwitch;

  @NonNull
  public final RadioButton nfi;

  @NonNull
  public final RadioButton notStarting;

  @NonNull
  public final RadioButton o;

  @NonNull
  public final RadioButton onWaivers;

  @NonNull
  public final RadioButton p;

  /**
   * Typed as the app's own PlayerCell, so callers can use its methods directly without a cast.
   */
  @NonNull
  public final PlayerCell playerCell;

  @NonNull
  public final TextInputLayout playerRank;

  @NonNull
  public final TextInputLayout playerTotal;

  @NonNull
  public final TextInputLayout positionText;

  @NonNull
  public final RadioButton positive;

  @NonNull
  public final RadioButton pup;

  @NonNull
  public final RadioButton q;

  /**
   * This is a LinearLayout rather than a RadioGroup like the other fields ending in Options, so it
   * has no checked-button state of its own.
   */
  @NonNull
  public final LinearLayout rankOptions;

  @NonNull
  public final MaterialSwitch rankSwitch;

  /**
   * bind only checks that this group exists, not which button inside it is checked, so its
   * starting selection is whatever the layout declares.
   */
  @NonNull
  public final RadioGroup rosterStatusOptions;

  @NonNull
  public final MaterialSwitch rosterSwitch;

  @NonNull
  public final RadioButton s;

  @NonNull
  public final MaterialSwitch scheduleSwitch;

  @NonNull
  public final TextInputLayout scheduleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout teamText;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final RadioButton trade;

  @NonNull
  public final RadioButton tradeDisabled;

  @NonNull
  public final RadioGroup trendingIconOptions;

  @NonNull
  public final MaterialSwitch trendingSwitch;

  /**
   * Bound from R.id.update_name. This binding attaches no listeners to it or to any other view, so
   * any click handling must be wired by the code that uses the binding.
   */
  @NonNull
  public final ImageView updateName;

  @NonNull
  public final ImageView updatePosition;

  @NonNull
  public final ImageView updateRank;

  @NonNull
  public final ImageView updateSchedule;

  @NonNull
  public final ImageView updateTeam;

  @NonNull
  public final ImageView updateTotal;

  @NonNull
  public final RadioButton waiver;

  /**
   * The constructor is private, so bind is the only way to create a binding. Its parameter order
   * must match bind's argument list one for one, because many neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  private FragmentPlayerCellDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup actionIconOptions, @NonNull MaterialSwitch actionIconSwitch,
      @NonNull RadioButton add, @NonNull AppBarLayout appbar,
      @NonNull RadioGroup battingLineupOptions, @NonNull RadioButton d, @NonNull RadioButton drop,
      @NonNull MaterialSwitch dstSwitch, @NonNull RadioButton dtd, @NonNull RadioButton first,
      @NonNull RadioGroup freeAgentOptions, @NonNull MaterialSwitch freeAgentSwitch,
      @NonNull RadioButton gtd, @NonNull RadioButton il, @NonNull RadioButton immediate,
      @NonNull RadioButton ir, @NonNull MaterialSwitch lineupSwitch,
      @NonNull MaterialSwitch lockedSwitch, @NonNull RadioButton m,
      @NonNull TextInputLayout nameText, @NonNull RadioButton negative,
      @NonNull MaterialSwitch newsSwitch, @NonNull RadioButton nfi,
      @NonNull RadioButton notStarting, @NonNull RadioButton o, @NonNull RadioButton onWaivers,
      @NonNull RadioButton p, @NonNull PlayerCell playerCell,
      @NonNull TextInputLayout playerRank, @NonNull TextInputLayout playerTotal,
      @NonNull TextInputLayout positionText, @NonNull RadioButton positive,
      @NonNull RadioButton pup, @NonNull RadioButton q, @NonNull LinearLayout rankOptions,
      @NonNull MaterialSwitch rankSwitch, @NonNull RadioGroup rosterStatusOptions,
      @NonNull MaterialSwitch rosterSwitch, @NonNull RadioButton s,
      @NonNull MaterialSwitch scheduleSwitch, @NonNull TextInputLayout scheduleText,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout teamText,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull RadioButton trade,
      @NonNull RadioButton tradeDisabled, @NonNull RadioGroup trendingIconOptions,
      @NonNull MaterialSwitch trendingSwitch, @NonNull ImageView updateName,
      @NonNull ImageView updatePosition, @NonNull ImageView updateRank,
      @NonNull ImageView updateSchedule, @NonNull ImageView updateTeam,
      @NonNull ImageView updateTotal, @NonNull RadioButton waiver) {
    // The constructor only assigns fields. It neither inspects nor changes any view, so building a
    // binding has no effect on the layout.
    this.rootView = rootView;
    this.actionIconOptions = actionIconOptions;
    this.actionIconSwitch = actionIconSwitch;
    this.add = add;
    this.appbar = appbar;
    this.battingLineupOptions = battingLineupOptions;
    this.d = d;
    this.drop = drop;
    this.dstSwitch = dstSwitch;
    this.dtd = dtd;
    this.first = first;
    this.freeAgentOptions = freeAgentOptions;
    this.freeAgentSwitch = freeAgentSwitch;
    this.gtd = gtd;
    this.il = il;
    this.immediate = immediate;
    this.ir = ir;
    this.lineupSwitch = lineupSwitch;
    this.lockedSwitch = lockedSwitch;
    this.m = m;
    this.nameText = nameText;
    this.negative = negative;
    this.newsSwitch = newsSwitch;
    this.nfi = nfi;
    this.notStarting = notStarting;
    this.o = o;
    this.onWaivers = onWaivers;
    this.p = p;
    this.playerCell = playerCell;
    this.playerRank = playerRank;
    this.playerTotal = playerTotal;
    this.positionText = positionText;
    this.positive = positive;
    this.pup = pup;
    this.q = q;
    this.rankOptions = rankOptions;
    this.rankSwitch = rankSwitch;
    this.rosterStatusOptions = rosterStatusOptions;
    this.rosterSwitch = rosterSwitch;
    this.s = s;
    this.scheduleSwitch = scheduleSwitch;
    this.scheduleText = scheduleText;
    this.scrollView = scrollView;
    this.teamText = teamText;
    this.toolbar = toolbar;
    this.trade = trade;
    this.tradeDisabled = tradeDisabled;
    this.trendingIconOptions = trendingIconOptions;
    this.trendingSwitch = trendingSwitch;
    this.updateName = updateName;
    this.updatePosition = updatePosition;
    this.updateRank = updateRank;
    this.updateSchedule = updateSchedule;
    this.updateTeam = updateTeam;
    this.updateTotal = updateTotal;
    this.waiver = waiver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call, the one passed to bind, so this is the view a caller
    // adds to a parent or hands to its host as content.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCellDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
    // against any container and nothing is attached. The caller must place getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCellDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the new root rather than the parent.
    // When parent is given, it only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_player_cell_demo, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required view fails here as well.
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated, not only one built by inflate. rootView must
   * be a CoordinatorLayout and must hold every required id among its descendants.
   */
  @NonNull
  public static FragmentPlayerCellDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with a single
    // break, while a complete set returns from inside the block. Control therefore reaches the
    // code after the block only when a view is missing.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that failed. Lookups
      // run in alphabetical order of field name, so only the first missing one in that order is
      // reported. For example, with both R.id.add and R.id.waiver absent, the error names add.
      id = R.id.action_icon_options;
      // The generic lookup result is cast to RadioGroup on assignment. A view of another class
      // under this id therefore throws ClassCastException here instead of being reported as
      // missing.
      RadioGroup actionIconOptions = ViewBindings.findChildViewById(rootView, id);
      if (actionIconOptions == null) {
        break missingId;
      }

      id = R.id.action_icon_switch;
      MaterialSwitch actionIconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionIconSwitch == null) {
        break missingId;
      }

      id = R.id.add;
      RadioButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.batting_lineup_options;
      RadioGroup battingLineupOptions = ViewBindings.findChildViewById(rootView, id);
      if (battingLineupOptions == null) {
        break missingId;
      }

      id = R.id.d;
      RadioButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.drop;
      RadioButton drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.dst_switch;
      MaterialSwitch dstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dstSwitch == null) {
        break missingId;
      }

      id = R.id.dtd;
      RadioButton dtd = ViewBindings.findChildViewById(rootView, id);
      if (dtd == null) {
        break missingId;
      }

      id = R.id.first;
      RadioButton first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.free_agent_options;
      RadioGroup freeAgentOptions = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentOptions == null) {
        break missingId;
      }

      id = R.id.free_agent_switch;
      MaterialSwitch freeAgentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeAgentSwitch == null) {
        break missingId;
      }

      id = R.id.gtd;
      RadioButton gtd = ViewBindings.findChildViewById(rootView, id);
      if (gtd == null) {
        break missingId;
      }

      id = R.id.il;
      RadioButton il = ViewBindings.findChildViewById(rootView, id);
      if (il == null) {
        break missingId;
      }

      id = R.id.immediate;
      RadioButton immediate = ViewBindings.findChildViewById(rootView, id);
      if (immediate == null) {
        break missingId;
      }

      id = R.id.ir;
      RadioButton ir = ViewBindings.findChildViewById(rootView, id);
      if (ir == null) {
        break missingId;
      }

      id = R.id.lineup_switch;
      MaterialSwitch lineupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineupSwitch == null) {
        break missingId;
      }

      id = R.id.locked_switch;
      MaterialSwitch lockedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockedSwitch == null) {
        break missingId;
      }

      id = R.id.m;
      RadioButton m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextInputLayout nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.negative;
      RadioButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.news_switch;
      MaterialSwitch newsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsSwitch == null) {
        break missingId;
      }

      id = R.id.nfi;
      RadioButton nfi = ViewBindings.findChildViewById(rootView, id);
      if (nfi == null) {
        break missingId;
      }

      id = R.id.not_starting;
      RadioButton notStarting = ViewBindings.findChildViewById(rootView, id);
      if (notStarting == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.on_waivers;
      RadioButton onWaivers = ViewBindings.findChildViewById(rootView, id);
      if (onWaivers == null) {
        break missingId;
      }

      id = R.id.p;
      RadioButton p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.player_cell;
      // The result is cast to the custom PlayerCell class on assignment, so a plain view left
      // under player_cell in the layout fails here with ClassCastException.
      PlayerCell playerCell = ViewBindings.findChildViewById(rootView, id);
      if (playerCell == null) {
        break missingId;
      }

      id = R.id.player_rank;
      TextInputLayout playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.player_total;
      TextInputLayout playerTotal = ViewBindings.findChildViewById(rootView, id);
      if (playerTotal == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextInputLayout positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.positive;
      RadioButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.pup;
      RadioButton pup = ViewBindings.findChildViewById(rootView, id);
      if (pup == null) {
        break missingId;
      }

      id = R.id.q;
      RadioButton q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.rank_options;
      // Any LinearLayout satisfies this assignment, including a RadioGroup, because RadioGroup
      // extends LinearLayout.
      LinearLayout rankOptions = ViewBindings.findChildViewById(rootView, id);
      if (rankOptions == null) {
        break missingId;
      }

      id = R.id.rank_switch;
      MaterialSwitch rankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rankSwitch == null) {
        break missingId;
      }

      id = R.id.roster_status_options;
      RadioGroup rosterStatusOptions = ViewBindings.findChildViewById(rootView, id);
      if (rosterStatusOptions == null) {
        break missingId;
      }

      id = R.id.roster_switch;
      MaterialSwitch rosterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rosterSwitch == null) {
        break missingId;
      }

      id = R.id.s;
      RadioButton s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.schedule_switch;
      MaterialSwitch scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextInputLayout scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The scroll container is found like any other child, so it must be a descendant of rootView
      // and not rootView itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.team_text;
      TextInputLayout teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trade;
      RadioButton trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.trade_disabled;
      RadioButton tradeDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tradeDisabled == null) {
        break missingId;
      }

      id = R.id.trending_icon_options;
      RadioGroup trendingIconOptions = ViewBindings.findChildViewById(rootView, id);
      if (trendingIconOptions == null) {
        break missingId;
      }

      id = R.id.trending_switch;
      MaterialSwitch trendingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendingSwitch == null) {
        break missingId;
      }

      id = R.id.update_name;
      ImageView updateName = ViewBindings.findChildViewById(rootView, id);
      if (updateName == null) {
        break missingId;
      }

      id = R.id.update_position;
      ImageView updatePosition = ViewBindings.findChildViewById(rootView, id);
      if (updatePosition == null) {
        break missingId;
      }

      id = R.id.update_rank;
      ImageView updateRank = ViewBindings.findChildViewById(rootView, id);
      if (updateRank == null) {
        break missingId;
      }

      id = R.id.update_schedule;
      ImageView updateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (updateSchedule == null) {
        break missingId;
      }

      id = R.id.update_team;
      ImageView updateTeam = ViewBindings.findChildViewById(rootView, id);
      if (updateTeam == null) {
        break missingId;
      }

      id = R.id.update_total;
      ImageView updateTotal = ViewBindings.findChildViewById(rootView, id);
      if (updateTotal == null) {
        break missingId;
      }

      id = R.id.waiver;
      RadioButton waiver = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup; passing it means all 55 required views exist.
      if (waiver == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a wrong root type with all children present
      // fails with ClassCastException rather than with the missing-view error. The arguments
      // follow the constructor's parameter order exactly.
      return new FragmentPlayerCellDemoBinding((CoordinatorLayout) rootView, actionIconOptions,
          actionIconSwitch, add, appbar, battingLineupOptions, d, drop, dstSwitch, dtd, first,
          freeAgentOptions, freeAgentSwitch, gtd, il, immediate, ir, lineupSwitch, lockedSwitch, m,
          nameText, negative, newsSwitch, nfi, notStarting, o, onWaivers, p, playerCell, playerRank,
          playerTotal, positionText, positive, pup, q, rankOptions, rankSwitch, rosterStatusOptions,
          rosterSwitch, s, scheduleSwitch, scheduleText, scrollView, teamText, toolbar, trade,
          tradeDisabled, trendingIconOptions, trendingSwitch, updateName, updatePosition, updateRank,
          updateSchedule, updateTeam, updateTotal, waiver);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of a raw number. The local
    // variable and the block label share the name missingId without conflict, because Java keeps
    // labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException whose message is the fixed prefix
    // joined to the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
