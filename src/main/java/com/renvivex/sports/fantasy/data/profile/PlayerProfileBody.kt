/*
 * Holds one player-profile API response as an ApiResponseBody subtype: profile, stats, current and
 * previous game logs, schedule, updates, video, league info, overview, projections, primary and
 * secondary matchups, and odds.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.repository.player.PlayerProfile

/**
 * Every parameter has a default, so PlayerProfileBody() is valid with no data; lists start empty,
 * but both the lists and their elements are nullable, so readers must check each.
 */
data class PlayerProfileBody(
    val player_profile: PlayerProfile? = null,
    val stats: Stats? = null,
    val gamelog: List<Gamelog?>? = emptyList(),
    val prev_year_gamelog: List<Gamelog?>? = emptyList(),
    val year_for_stats: String? = null,
    val schedule: List<Schedule?>? = emptyList(),
    val player_updates: List<PlayerUpdate?>? = emptyList(),
    val video: Video? = null,
    val league_info: LeagueInfo? = null,
    val overview: Overview? = null,
    val projections: List<Projection?>? = emptyList(),
    val matchup: Matchup? = null,
    val year_for_gamelog: String? = null,
    val year_for_prev_gamelog: String? = null,
    val matchup_secondary: Matchup? = null,
    val gamelog_secondary: List<Gamelog?>? = emptyList(),
    val odds: PlayerProfileOdds? = null
) : ApiResponseBody()
