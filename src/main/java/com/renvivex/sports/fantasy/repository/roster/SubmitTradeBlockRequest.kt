/*
 * Sport, league id and a payload string for submitting a trade block.
 */
package com.renvivex.sports.fantasy.repository.roster

data class SubmitTradeBlockRequest(
        val sport: String?,
        val leagueId: String?,
        val payload: String?
)
