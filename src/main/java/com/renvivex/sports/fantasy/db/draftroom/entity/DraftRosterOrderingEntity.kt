/*
 * Immutable record linking sport and league to one roster position.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftRosterOrderingEntity(
    val id: Long = 0L,
    val sport: String? = null,
    val leagueId: String? = null,
    val rosterPos: String? = null
)
