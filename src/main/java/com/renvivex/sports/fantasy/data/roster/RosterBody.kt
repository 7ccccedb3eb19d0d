/*
 * Roster API response that combines lineup periods, rosters, league rules and dates, the pending
 * transaction count and flags, with constructor defaults that give empty or default objects.
 */
package com.renvivex.sports.fantasy.data.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.rules.Rules

data class RosterBody(val lineup_periods: List<LineupPeriod> = emptyList(),
                      val num_pending_transactions: String? = null,
                      val rosters: Rosters = Rosters(),
                      val rules: Rules? = Rules(),
                      val league_dates: LeagueDates = LeagueDates(),
                      val state_farm_players: StateFarmPlayers? = null,
                      val draft_in_progress: String? = "0",
                      val show_lineup_optimizer: String? = "0") : ApiResponseBody()
