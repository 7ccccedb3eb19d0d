/*
 * Locates a pick by round, pick within the round, overall number and arrow.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

data class DraftBoardRoundInfo(
    val round: Int,
    val pick: Int,
    val overallPick: Int,
    val arrowDirection: DraftBoardArrow
)
