/*
 * Pairs a label string with the list of player cell data shown under it.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class CommishRosterSection(
    val label: String,
    val rosterPlayers: List<PlayerCellData>
)
