/*
 * Holds display-ready values for a player's upcoming matchup, including three MatchupStat figures
 * and an optional career-versus-opponent message.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import com.renvivex.sports.fantasy.repository.player.NextGamePPGRawMessage

/**
 * Only helmetUrl and careerVsOpponentTeam are nullable; every other text field is a non-null
 * String.
 */
data class MatchupViewItem(
    val isByeWeek: Boolean,
    val sectionTitle: String,
    val startTime: String,
    val weatherIconUrl: String,
    val temperature: String,
    val helmetUrl: String?,
    val teamAbbr: String,
    val opponentTeamDetails: String,
    val opponentRecord: String,
    val proj: MatchupStat,
    val ecr: MatchupStat,
    val oprk: MatchupStat,
    val careerVsOpponentTeam: NextGamePPGRawMessage?,
    val showWeather: Boolean,
)
