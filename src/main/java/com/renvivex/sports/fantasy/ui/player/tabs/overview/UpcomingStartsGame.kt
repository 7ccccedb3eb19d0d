/*
 * One upcoming game held only as display-ready strings; even the logo URL and pitcher stats are
 * kept as unparsed text.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class UpcomingStartsGame(
    val startTime: String,
    val period: String,
    val startingPitcherOrder: String,
    val opponentTeamLogoUrl: String,
    val opponentTeamDetails: String,
    val opponentPitcherName: String,
    val opponentPitcherStats: String,
    val careerVsOpponentTeam: String
)
