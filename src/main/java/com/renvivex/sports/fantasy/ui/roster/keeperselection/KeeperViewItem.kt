/*
 * Models the rows of the keeper-selection list: section headers with a title, and player rows with
 * an ID, cell display data and last-drafted text.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import com.renvivex.sports.fantasy.view.composables.PlayerCellData

sealed class KeeperViewItem {
    data class KeeperRosterSection(
        val title: String
    ): KeeperViewItem()
    data class KeeperPlayer(
        val playerId: String,
        val playerCellData: PlayerCellData,
        val lastDrafted: String
    ) : KeeperViewItem()
}
