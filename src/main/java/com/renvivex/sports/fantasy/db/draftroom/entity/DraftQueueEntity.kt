/*
 * Immutable value placing a player at queuePos in a league's queue; every field defaults.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftQueueEntity(
    val id: Long = 0,
    val sport: String? = null,
    val leagueId: String? = null,
    val playerId: String? = null,
    val queuePos: Int? = null,
)
