/*
 * Immutable value for one player in a pool, tied to a sport, league and player id; every parameter
 * has a default, so a bare constructor call works.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

/**
 * Points, prior points and bye week are held as strings, while ranks are Int, adp is Double and
 * isRookie is Int.
 */
data class DraftPlayerPoolEntity(
    val id: Long = 0,
    val sport: String? = null,
    val leagueId: String? = null,
    val playerId: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val proPos: String? = null,
    val proTeam: String? = null,
    val fpts: String? = null,
    val fptsPriorSeason: String? = null,
    val byeWeek: String? = null,
    val eligiblePos: String? = null,
    val eligiblePosDisplay: String? = null,
    val myRank: Int? = null,
    val defaultRank: Int? = null,
    val adp: Double? = null,
    val stats: String? = null,
    val isRookie: Int? = null,
)
