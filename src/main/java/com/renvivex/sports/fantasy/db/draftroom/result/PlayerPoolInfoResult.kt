/*
 * Carries one player's draft-room pool entry as a plain data holder: queue and draft flags,
 * identity, positions, team, points, ranks and ADP.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

/**
 * Every field is nullable and nothing is converted here, so callers must handle null and parse
 * values themselves, such as the numeric-looking fpts and byeWeek strings.
 */
data class PlayerPoolInfoResult(
    val isDrafted: Int?,
    val isQueued: Int?,
    val sport: String?,
    val leagueId: String?,
    val playerId: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val proPos: String?,
    val proTeam: String?,
    val fpts: String?,
    val fptsPriorSeason: String?,
    val byeWeek: String?,
    val eligiblePos: String?,
    val eligiblePosDisplay: String?,
    val myRank: Int?,
    val defaultRank: Int?,
    val adp: Double?,
    val stats: String?,
    val isRookie: Int?
)
