/*
 * Holds nullable sport and league identifiers as the two fields of a clear request.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ClearProcessedAddDropsRequest(
    val sport: String?,
    val leagueId: String?
)
