/*
 * Builds the single-section position filter. An all-positions item comes first, followed by one
 * item per league position, each keyed by FILTER_KEY with its own name. The view model reads that
 * key back as the request's position value.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class PositionsFilterViewData(val filterSections: List<FilterSection>,
                                   val selectedSectionIndex: Int,
                                   val selectedFilterIndex: Int) {
    companion object {
        /**
         * Passed as the section's title when the one FilterSection is built.
         */
        const val SECTION_TITLE = "section_title"
        const val FILTER_KEY = "filter"

        fun buildViewData(context: Context, positionsBody: LeaguePositionsBody?): PositionsFilterViewData {
            // The all-positions entry is always first and has no filter key, which reads as null, so
            // index 0 applies no position filter.
            val positionItems = mutableListOf(FilterItem(context.getString(R.string.research_all_positions), keys = emptyMap()))
            // A null body or null positions list leaves only the all-positions item.
            positionItems.addAll(positionsBody?.positions?.map { FilterItem(it, keys = mapOf(Pair(FILTER_KEY, it))) } ?: emptyList())

            val filterSections = listOf(
                FilterSection(SECTION_TITLE, positionItems)
            )

            // Starts with section 0 and item 0 selected, which matches the unfiltered state the
            // view model begins with.
            return PositionsFilterViewData(filterSections, 0, 0)
        }
    }
}
