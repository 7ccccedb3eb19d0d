/*
 * Request keyed by sport and league, with add and drop player ids defaulting to null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class AddDropEffectiveMessageRequest(
        val sport: String?,
        val leagueId: String?,
        val addPlayerId: String? = null,
        val dropPlayerId: String? = null
)
