/*
 * Builds the one-section filter state for choosing a pro team: an All Teams entry with an empty
 * key map comes first, then one entry per team keyed under FILTER_KEY by its abbreviation, with
 * section 0 and entry 0 selected.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class ProTeamsFilterViewData(
    val filterSections: List<FilterSection>,
    val selectedSectionIndex: Int,
    val selectedFilterIndex: Int,
) {
    companion object {
        const val SECTION_TITLE = "section_title"
        const val FILTER_KEY = "filter"
        const val ALL_TEAMS = "All Teams"

        fun buildViewData(proTeams: List<ProTeam>): ProTeamsFilterViewData {
            val items = mutableListOf<FilterItem>()

            items.add(FilterItem(ALL_TEAMS, keys = emptyMap()))

            // Teams with a null abbr are skipped, so teams [A, null, C] give items All Teams, A,
            // C, and item positions need not line up with proTeams indices.
            val playerTeams = proTeams.mapNotNull { team ->
                team.abbr?.let {
                    FilterItem(label = it, keys = mapOf(FILTER_KEY to it))
                }
            }
            items.addAll(playerTeams)

            val filterSection = FilterSection(SECTION_TITLE, items)

            return ProTeamsFilterViewData(
                filterSections = listOf(filterSection),
                selectedFilterIndex = 0,
                selectedSectionIndex = 0,
            )
        }
    }
}
