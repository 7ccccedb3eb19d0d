/*
 * Pairs a nullable sport and league ID with a nullable string payload; instances are equal when
 * all three match.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateCommissionerStatusRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
