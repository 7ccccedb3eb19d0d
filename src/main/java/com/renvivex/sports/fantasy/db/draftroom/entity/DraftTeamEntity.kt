/*
 * Immutable team record for a sport and league, holding names, a logo and two nullable integers.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftTeamEntity(
    val id: Long = 0L,
    val sport: String? = null,
    val leagueId: String? = null,
    val teamId: String? = null,
    val teamName: String? = null,
    val teamNameAndOwners: String? = null,
    val teamLogo: String? = null,
    val teamPresent: Int? = null,
    val teamAutoPilot: Int? = null
)
