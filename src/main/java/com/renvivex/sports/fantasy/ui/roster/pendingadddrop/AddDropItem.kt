/*
 * Describes one player entry in an add/drop request; the action must always be set, while every
 * player detail may be null.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import com.renvivex.sports.fantasy.data.datatable.RosterStatus

data class AddDropItem(
    val playerId: String?,
    val playerName: String?,
    val position: String?,
    val proLeagueAbbr: String?,
    val teamAbbr: String?,
    val rosterStatus: RosterStatus?,
    val action: AddDropAction
)
