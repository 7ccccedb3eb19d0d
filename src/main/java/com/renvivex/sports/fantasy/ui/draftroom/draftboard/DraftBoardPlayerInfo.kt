/*
 * Holds the display details for the player taken in a drafted pick.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

data class DraftBoardPlayerInfo(
    val name: String,
    val autoPick: Boolean,
    val keeper: Boolean,
    val teamAbbr: String,
    val byeWeek: String,
    val position: String
)
