/*
 * Pairs a team with a pick and round number within a league and sport; id defaults to 0, the rest
 * to null.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftOrderEntity(
    val id:       Long    = 0,
    val sport:    String? = null,
    val leagueId: String? = null,
    val teamId:   String? = null,
    val pickNum:  Int?    = null,
    val roundNum: Int?    = null,
)
