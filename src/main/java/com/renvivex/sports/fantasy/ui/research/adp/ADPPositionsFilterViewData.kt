/*
 * Builds the position filter for the ADP research screen: an "all positions" entry with no keys,
 * then one entry per position name from the league body, keyed under FILTER_VALUE. It also carries
 * the selected index and whether toggle filters replace a dropdown.
 */
package com.renvivex.sports.fantasy.ui.research.adp

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class ADPPositionsFilterViewData(
    val positions: List<FilterItem>,
    val useToggleFilters: Boolean,
    val selectedPositionIndex: Int,
) {
    companion object {

        const val FILTER_VALUE = "filter_value"

        fun buildViewData(
            context: Context,
            positionsBody: LeaguePositionsBody?,
            scoringFormatViewData: ADPScoringFormatsFilterViewData,
            selectedPositionIndex: Int,
        ): ADPPositionsFilterViewData {

            // useToggleFilters is true exactly when the scoring-format data has no formats, for
            // example when the team is null or is a baseball league that is not a dummy league.
            return ADPPositionsFilterViewData(
                positions = buildPositions(context, positionsBody),
                useToggleFilters = scoringFormatViewData.scoringFormats.isEmpty(),
                selectedPositionIndex = selectedPositionIndex)
        }

        private fun buildPositions(
            context: Context,
            positionsBody: LeaguePositionsBody?,
        ): List<FilterItem> {

            // The all-positions item always sits at index 0, so the body's position k lands at
            // index k+1. With a null body or null positions, the list holds only this one item.
            val currentFilters = mutableListOf<FilterItem>(
                FilterItem(
                    label = context.getString(R.string.research_all_positions),
                    keys = emptyMap()),
            )

            currentFilters.addAll(positionsBody?.positions
                ?.map { position ->
                    FilterItem(
                        label = position,
                        keys = mapOf(FILTER_VALUE to position),
                    )
                } ?: emptyList())

            return currentFilters
        }
    }
}
