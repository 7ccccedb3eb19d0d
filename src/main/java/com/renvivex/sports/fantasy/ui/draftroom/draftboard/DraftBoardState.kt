/*
 * Holds overall draft progress: the team on the clock, the current round and pick, the pick
 * deadline, and status flags.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

data class DraftBoardState(
    val onTheClockTeamId: String?,
    val isSuspended: Boolean,
    val curRound: Int,
    val curPick: Int,
    val pickDeadlineMillis: Long,
    val waitingToStart: Boolean,
    val draftBoardEligible: Boolean,
    val usesPickTimer: Boolean
)
