/*
 * Holds one poll answer's value, id and vote count as nullable strings.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueMessagePollAnswer(
    val value: String? = null,
    val id: String? = null,
    val votes: String? = null
)
