/*
 * Holds nullable search text, position and league filters plus a required freeAgentOnly Boolean.
 */
package com.renvivex.sports.fantasy.repository

data class PlayerSearchRequest(
    val sport: String?,
    val leagueId: String?,
    val searchText: String?,
    val sortPosition: String?,
    val freeAgentOnly: Boolean
)
