/*
 * Pairs an answer id with its vote records; votes defaults to empty, yet accepts null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueMessagePollResults(
    val answer_id: String? = null,
    val votes: List<LeagueMessagePollVote>? = emptyList()
)
