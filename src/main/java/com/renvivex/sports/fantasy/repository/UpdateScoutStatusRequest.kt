/*
 * Nullable sport, league id and payload; isAdd is false unless a caller passes true.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateScoutStatusRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?,
    val isAdd: Boolean = false,
)
