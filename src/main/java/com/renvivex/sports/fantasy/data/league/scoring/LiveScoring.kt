/*
 * Models a league's live scoring state, pairing league and season details with lists of teams and
 * matchups.
 */
package com.renvivex.sports.fantasy.data.league.scoring

import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.schedule.MatchUpTeam

/**
 * Each field defaults to null or an empty list, so an instance can be built with any field
 * omitted; times, rates and IDs stay strings.
 */
data class LiveScoring(
    val my_team_id: String? = null,
    val system: String? = null,
    val period: String? = null,
    val teams: List<Team>? = listOf(),
    val name: String? = null,
    val min_refresh_rate: String? = null,
    val season_start: String? = null,
    val matchup_status: String? = null,
    val first_game_time: String? = null,
    val season_end: String? = null,
    val scoring_type: String? = null,
    val matchups: List<MatchUpTeam>? = listOf()
)
