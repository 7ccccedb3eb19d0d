/*
 * Immutable record tying sport and league to a ranking key and label.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftRankingSourceEntity(
    val id: Long = 0L,
    val sport: String? = null,
    val leagueId: String? = null,
    val rankingKey: String? = null,
    val rankingLabel: String? = null
)
