/*
 * Pairs a draft pick slot's number and round with its team's name, logo and flags; every field is
 * nullable.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

data class DraftOrderWithTeamResult(
    val id: Long?,
    val pickNum: Int?,
    val roundNum: Int?,
    val teamId: String?,
    val teamName: String?,
    val teamLogo: String?,
    val teamAutoPilot: Int?,
    val teamPresent: Int?
)
