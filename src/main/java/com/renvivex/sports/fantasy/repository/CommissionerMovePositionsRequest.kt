/*
 * Bundles sport, league, player and a non-null slot number for a commissioner move.
 */
package com.renvivex.sports.fantasy.repository

data class CommissionerMovePositionsRequest(
    val sport: String?,
    val leagueId: String?,
    val playerId: String?,
    val slotNum: Int
)
