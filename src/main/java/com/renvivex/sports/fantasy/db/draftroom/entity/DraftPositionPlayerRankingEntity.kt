/*
 * Immutable value giving a player's rank within one position under a ranking key, for a sport and
 * league.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftPositionPlayerRankingEntity(
    val id: Long = 0,
    val sport: String? = null,
    val leagueId: String? = null,
    val playerId: String? = null,
    val rankingKey: String? = null,
    val positionRank: Int? = null,
    val position: String? = null,
)
