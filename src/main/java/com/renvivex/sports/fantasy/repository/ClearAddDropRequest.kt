/*
 * Holds sport, league and transaction ids as nullable strings in one value object.
 */
package com.renvivex.sports.fantasy.repository

data class ClearAddDropRequest(
    val sport: String?,
    val leagueId: String?,
    val transactionId: String?
)
