/*
 * Holds whether to show votes, the vote limits, and the current approve and object counts for a
 * trade.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class VoteViewData(
    val showVotes: Boolean,
    val allowableObjections: Int,
    val voteMaxApprovals: Int,
    val voteMaxObjections: Int,
    val approveVotes: Int,
    val objectVotes: Int
)
