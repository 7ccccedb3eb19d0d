/*
 * Holds the display values for one team in a scorecard matchup row, as nullable preformatted
 * strings plus winner and tie flags and a required hasOpponent flag.
 */
package com.renvivex.sports.fantasy.ui.lobby

data class ScorecardMatchupTeam(
    val teamId: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val rankOrOrder: String? = null,
    val record: String? = null,
    val points: String? = null,
    val projection: String? = null,
    val pmrPsrValue: String? = null,
    val matchupStatus: String? = null,
    val isWinner: Boolean = false,
    val isATie: Boolean = false,
    val hasOpponent: Boolean
)
