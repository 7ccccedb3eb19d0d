/*
 * Value-compared data class of a nullable sport and a nullable league id.
 */
package com.renvivex.sports.fantasy.repository

data class WaiverOrderRequest(
    val sport: String?,
    val leagueId: String?,
)
