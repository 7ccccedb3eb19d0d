/*
 * Holds a poll's question, total votes, voted and animation flags, and answers.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

data class Poll(
    val question: String,
    val totalNumberOfVotes: Int,
    val hasVoted: Boolean,
    val performAnimation: Boolean,
    val answers: List<LeagueMessageThreadPollAnswer>,
)
