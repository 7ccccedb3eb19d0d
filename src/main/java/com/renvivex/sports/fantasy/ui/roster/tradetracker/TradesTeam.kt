/*
 * Holds a team's id, name and restricted flag for trade views.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class TradesTeam(
    val teamId: String,
    val teamName: String,
    val restricted: Boolean,
)
