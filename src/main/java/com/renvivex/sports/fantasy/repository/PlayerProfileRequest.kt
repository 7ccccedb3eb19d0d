/*
 * Offset and updatesLimit are nullable Strings here; changing the Long cacheBreakTimestamp makes
 * otherwise identical requests unequal under data class equality.
 */
package com.renvivex.sports.fantasy.repository

data class PlayerProfileRequest(
    val sport: String?,
    val leagueId: String?,
    val playerId: String?,
    val updatesLimit: String?,
    val offset: String?,
    val cacheBreakTimestamp: Long
)
