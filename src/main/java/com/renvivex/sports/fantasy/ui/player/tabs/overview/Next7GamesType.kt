/*
 * Models one upcoming game as a sealed hierarchy, so an exhaustive when over it must handle both
 * variants: baseball games with opponent pitcher matchup text, or basketball and hockey games.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

sealed class Next7GamesType {
    data class UpcomingBaseballGame(
        val gameDetails: String,
        val teamAbbr: String,
        val opponentPitcherName: String,
        val opponentPitcherPhotoUrl: String,
        val dominantHand: String?,
        val opponentPitcherStats: String,
        val careerVsLabel: String,
        val careerVsOpponentPitcher: String,
        val sport: String
    ): Next7GamesType()

    /**
     * Only projection is nullable here, while the baseball variant's only nullable field is
     * dominantHand.
     */
    data class UpcomingBasketballOrHockeyGame(
        val startTime: String,
        val opponentTeamDetails: String,
        val teamAbbr: String,
        val sport: String,
        val projection: String?,
    ): Next7GamesType()
}
