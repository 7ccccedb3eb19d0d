/*
 * Builds the position filter row and player list for the trade-block section. A leading All
 * Positions entry is followed by one entry per position that has a short abbreviation, each
 * labelled with its player count from the grouped map. The section starts with that first entry
 * selected and shows the full, unfiltered player list.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import com.renvivex.sports.fantasy.repository.roster.TradeBlockPosition
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class PlayersOnTheBlockSectionViewData(
    val positionsFilter: List<FilterItem>,
    val selectedFilterIndex: Int,
    val filteredPlayersOnTheBlock: List<PlayerOnTheBlockViewItem>
) {
    companion object {
        const val POSITION_KEY = "position"
        const val ALL_POSITIONS = "All Positions"

        fun buildViewData(
            positions: List<TradeBlockPosition>,
            players: List<PlayerOnTheBlockViewItem>,
            groupedPlayers: Map<String, List<PlayerOnTheBlockViewItem>>
        ): PlayersOnTheBlockSectionViewData {
            val allPositionFilter = FilterItem(
                label = ALL_POSITIONS,
                keys = mapOf(POSITION_KEY to ALL_POSITIONS)
            )

            val filterItems = mutableListOf(allPositionFilter)

            filterItems.addAll(
                positions.mapNotNull { position ->
                    val playersForAbbr = groupedPlayers.getOrDefault(position.abbrev, listOf())

                    // Positions without a short abbreviation get no filter
                    position.short_abbrev?.let { shortAbbrev ->
                        FilterItem(
                            label = "$shortAbbrev (${playersForAbbr.size})",
                            keys = mapOf(POSITION_KEY to position.abbrev.orEmpty())
                        )
                    }
                }
            )

            return PlayersOnTheBlockSectionViewData(
                positionsFilter = filterItems,
                selectedFilterIndex = 0,
                filteredPlayersOnTheBlock = players
            )
        }
    }
}
