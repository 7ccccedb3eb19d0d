/*
 * Bundles nullable sport, league id and payload strings into one data class with value equality.
 */
package com.renvivex.sports.fantasy.repository

data class SendWelcomeBackRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?,
)
