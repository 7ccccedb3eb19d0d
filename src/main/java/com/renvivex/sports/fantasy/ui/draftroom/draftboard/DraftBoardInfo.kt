/*
 * Draft board snapshot: teams, picks per round, and the current round and team.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

data class DraftBoardInfo(
    val teams: List<DraftBoardTeamInfo>,
    val rounds: List<List<DraftBoardPickInfo>>,
    val roundInProgress: Int,
    val teamInProgress: Int,
)
