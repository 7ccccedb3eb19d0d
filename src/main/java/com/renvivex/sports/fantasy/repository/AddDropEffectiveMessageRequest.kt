/*
 * Carries sport and league ids, while the add and drop player ids default to null.
 */
package com.renvivex.sports.fantasy.repository

data class AddDropEffectiveMessageRequest(
    val sport: String?,
    val leagueId: String?,
    val addPlayerId: String? = null,
    val dropPlayerId: String? = null,
)
