/*
 * Holds one team's draft-board display data: its name, a logo URL that may be null, and four
 * independent status flags.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

data class DraftBoardTeamInfo(
    val teamName: String,
    val teamLogoUrl: String?,
    val isOnAutoPick: Boolean,
    val isMyTeam: Boolean,
    val isCurrentPick: Boolean,
    val isSuspended: Boolean
)
