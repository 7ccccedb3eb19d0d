/*
 * Carries one draft-queue entry: its queue position plus the player's names, positions, team,
 * fantasy points, ranks, ADP and stats, each field nullable.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

/**
 * Points, bye week and stats are kept as strings, while adp is a Double.
 */
data class DraftQueueItemResult(
    val queuePos: Int?,
    val playerId: String?,
    val sport: String?,
    val leagueId: String?,
    val id: Long?,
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
