/*
 * Links a player to an overall rank under a ranking key for one league and sport; id defaults to
 * 0, all other properties to null, allowing no-argument construction.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftOverallPlayerRankingEntity(
    val id:          Long    = 0,
    val sport:       String? = null,
    val leagueId:    String? = null,
    val playerId:    String? = null,
    val rankingKey:  String? = null,
    val overallRank: Int?    = null,
)
