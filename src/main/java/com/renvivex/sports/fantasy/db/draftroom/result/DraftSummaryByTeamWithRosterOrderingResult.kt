/*
 * Carries one player's draft row as an immutable data class; every field is nullable, so any of
 * them may be absent.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

/**
 * fpts, byeWeek and stats are kept as String, and isRookie is an Int rather than a Boolean.
 */
data class DraftSummaryByTeamWithRosterOrderingResult(
    val id: Long?,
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
    val isRookie: Int?,
    val roundNum: Int?,
    val pos: String?,
    val rosterPos: String?,
    val teamId: String?,
    val rosterOrder: Long?
)
