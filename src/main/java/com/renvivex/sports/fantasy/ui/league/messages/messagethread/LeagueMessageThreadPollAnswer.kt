/*
 * Turns one poll answer and the poll's vote tallies into display data: the answer's share of all
 * votes as a rounded whole percent, whether it is the viewer's pick, and an id and label that are
 * never null.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import com.renvivex.sports.fantasy.ui.league.LeagueMessagePollAnswer
import com.renvivex.sports.fantasy.ui.league.LeagueMessagePollResults
import kotlin.math.roundToInt

data class LeagueMessageThreadPollAnswer(
    val id: String,
    val label: String,
    val percentageOfVotes: Int,
    val isMyVote: Boolean,
    val hasVoted: Boolean
) {
    companion object {
        fun buildViewData(
            answer: LeagueMessagePollAnswer,
            votingResults: Map<String?, LeagueMessagePollResults>,
            totalNumberOfVotes: Int,
            myVote: String?,
            hasVoted: Boolean
        ): LeagueMessageThreadPollAnswer {
            val votesForAnswer = votingResults[answer.id]
            // An answer with no entry in the results counts as zero votes.
            val numberOfVotes = votesForAnswer?.votes?.count()?.toFloat() ?: 0f
            // A zero total gives 0 rather than dividing by zero. For example, 1 vote of 3 is 33.3,
            // which rounds to 33, so three such answers show 99 in total.
            val percentageOfVotes =
                if (totalNumberOfVotes > 0)
                    ((numberOfVotes) / totalNumberOfVotes.toFloat() * 100).roundToInt()
                else 0

            val id = answer.id ?: ""
            val label = answer.value ?: ""
            // A null myVote never matches, even when the answer id is also null.
            val isMyVote = if (myVote != null) myVote == answer.id else false

            return LeagueMessageThreadPollAnswer(
                id = id,
                label = label,
                percentageOfVotes = percentageOfVotes,
                isMyVote = isMyVote,
                hasVoted = hasVoted
            )
        }
    }
}
