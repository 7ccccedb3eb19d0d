/*
 * Bundles a roster player with one news entry, plus flags marking a dummy league and whether to
 * show the opponent.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.ui.player.NewsViewItem

data class RosterNewsViewItem(
    val dataTablePlayer: DataTablePlayer,
    val newsViewItem: NewsViewItem,
    val isDummyLeague: Boolean,
    val showOpponent: Boolean
)
