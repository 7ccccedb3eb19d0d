/*
 * Builds the rankings position filter from the positions response and decides the filter style
 * from the expert and scoring-format view data, so those two must be built first.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import com.renvivex.sports.fantasy.data.rankings.positions.RankingPositionsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class RankingsPositionsFilterViewData(
    val positions: List<FilterItem>,
    val useToggleFilters: Boolean,
    val selectedPositionIndex: Int
) {
    companion object {
        const val RANKINGS_TYPE_KEY = "type"
        const val RANKINGS_POSITION_KEY = "position"

        fun buildViewData(
            positionsBody: RankingPositionsBody?,
            expertsViewData: RankingsExpertsFilterViewData,
            scoringFormatViewData: RankingsScoringFormatsFilterViewData,
            selectedPositionIndex: Int
        ): RankingsPositionsFilterViewData {
            val positions = positionsBody.buildPositions()
            // Toggle filters are used only when there is neither an expert nor a scoring-format
            // dropdown to show.
            val useToggleFilters = expertsViewData.experts.isEmpty() && scoringFormatViewData.scoringFormats.isEmpty()

            return RankingsPositionsFilterViewData(
                positions = positions,
                useToggleFilters = useToggleFilters,
                selectedPositionIndex = selectedPositionIndex
            )
        }

        private fun RankingPositionsBody?.buildPositions(): List<FilterItem> {
            // A null body or position list gives no items; a null display_label becomes an empty
            // label, and null type or position values are left out of the keys.
            return this?.rankings_positions.orEmpty().map { positions ->
                FilterItem(
                    label = positions.display_label.orEmpty(),
                    keys = mapOf(
                        RANKINGS_TYPE_KEY to positions.type,
                        RANKINGS_POSITION_KEY to positions.position
                    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                )
            }
        }
    }
}
