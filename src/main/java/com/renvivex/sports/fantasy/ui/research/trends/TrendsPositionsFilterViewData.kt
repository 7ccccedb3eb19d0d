/*
 * Builds the position filter for the trends screen from the league's position list. buildPositions
 * always puts an all-positions option with no keys first, then one option per position keyed by
 * FILTER_VALUE. buildViewData pairs that list with the caller's index unchanged.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class TrendsPositionsFilterViewData(
    val positions: List<FilterItem>,
    val selectedPositionIndex: Int
) {

    companion object {
        const val FILTER_VALUE = "filter_value"

        fun buildViewData(
            context: Context,
            positionsBody: LeaguePositionsBody?,
            selectedPositionIndex: Int
        ): TrendsPositionsFilterViewData {
            val positions = buildPositions(context, positionsBody)

            return TrendsPositionsFilterViewData(positions, selectedPositionIndex)
        }

        private fun buildPositions(
            context: Context,
            positionsBody: LeaguePositionsBody?
        ): List<FilterItem> {
            // This option is always at index 0, so position i of the body sits at filter index i +
            // 1; a body with two positions gives three items.
            val positions: MutableList<FilterItem> = mutableListOf(
                FilterItem(
                    context.getString(R.string.research_all_positions),
                    keys = emptyMap()
                )
            )
            // A null body or a null positions list adds nothing, leaving only the all-positions
            // option.
            positions.addAll(positionsBody?.positions?.map { position ->
                FilterItem(
                    position,
                    keys = mapOf(FILTER_VALUE to position)
                )
            } ?: emptyList())

            return positions
        }
    }
}
