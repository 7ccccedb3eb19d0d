/*
 * Holds one team's waiver order row; only budget and the user-team flag have defaults.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

data class WaiverOrderTeamViewItem(
    val teamName: String?,
    val managerName: String?,
    val logoUrl: String?,
    val order: String?,
    val remainingBudget: String? = null,
    val isUsersTeam: Boolean = false
)
