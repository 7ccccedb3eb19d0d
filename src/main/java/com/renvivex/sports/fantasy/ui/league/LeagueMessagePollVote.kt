/*
 * Records one poll vote as a nullable timestamp string and user id string.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueMessagePollVote(
    val timestamp: String? = null,
    val user_id: String? = null
)
