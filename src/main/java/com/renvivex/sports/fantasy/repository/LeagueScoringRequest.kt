/*
 * Nullable sport, league id and period strings; the empty class body adds no members.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueScoringRequest(
    val sport: String?,
    val leagueId: String?,
    val period: String?,
) {
}
