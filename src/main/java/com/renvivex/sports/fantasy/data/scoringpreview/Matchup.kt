package com.renvivex.sports.fantasy.data.scoringpreview

/**
 * The match-up shown in the scoring preview with its two teams.
 */
class Matchup {
    var id: String? = null
    var teams: List<Team>? = null
}
