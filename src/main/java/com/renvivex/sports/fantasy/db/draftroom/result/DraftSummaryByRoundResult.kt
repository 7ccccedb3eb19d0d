/*
 * Holds one draft summary row, joining a pick's number and round with team fields and player
 * fields, as an immutable data class with generated equality and copy.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

/**
 * Every property is nullable and has no default, so each must be passed at construction and any
 * may be null when read.
 */
data class DraftSummaryByRoundResult(
        val pickNum: Int?,
        val roundNum: Int?,
        val rosterPos: String?,
        val autoPick: Int?,
        val teamId: String?,
        val teamName: String?,
        val teamLogo: String?,
        val teamPresent: Int?,
        val teamAutoPilot: Int?,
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
        val isRookie: Int?
)
