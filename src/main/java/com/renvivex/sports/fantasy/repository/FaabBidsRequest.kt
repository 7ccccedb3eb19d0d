/*
 * Request parameters for FAAB bids: sport and league id, both nullable.
 */
package com.renvivex.sports.fantasy.repository

data class FaabBidsRequest(
    val sport: String?,
    val leagueId: String?
)
