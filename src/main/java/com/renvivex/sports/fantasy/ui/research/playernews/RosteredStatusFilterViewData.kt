/*
 * Builds the one-section filter state for rostered status: two entries take their labels from
 * string resources, while their keys carry fixed constants under FILTER_KEY, so matching on the
 * key does not depend on the localized label.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class RosteredStatusFilterViewData(
    val filterSections: List<FilterSection>,
    val selectedSectionIndex: Int,
    val selectedFilterIndex: Int,
) {
    companion object {
        const val SECTION_TITLE = "section_title"
        const val FILTER_KEY = "filter"
        const val ALL_PLAYERS = "All Players"
        const val FREE_AGENTS = "Free Agents"

        fun buildViewData(context: Context): RosteredStatusFilterViewData {
            val allPlayers = FilterItem(
                label = context.getString(R.string.all_players),
                keys = mapOf(FILTER_KEY to ALL_PLAYERS)
            )
            val freeAgents = FilterItem(
                label = context.getString(R.string.free_agents),
                keys = mapOf(FILTER_KEY to FREE_AGENTS)
            )

            val positionsSection = FilterSection(SECTION_TITLE, listOf(allPlayers, freeAgents))
            // selectedFilterIndex is 1, so the Free Agents entry, the second item of the section
            // built above, starts selected; reordering that list would change which entry starts
            // selected.
            return RosteredStatusFilterViewData(
                filterSections = listOf(positionsSection),
                selectedFilterIndex = 1,
                selectedSectionIndex = 0,
            )
        }
    }
}
