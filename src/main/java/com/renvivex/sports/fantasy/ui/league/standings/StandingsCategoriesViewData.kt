/*
 * Turns a possibly null category-breakdown response into view data, making each group a
 * StandingsGroup and each of its categories a StandingsCategory whose table comes from
 * buildDataTable with the given prefs.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.repository.league.CategoryBreakdownBody

data class StandingsCategoriesViewData (
    val groups : List<StandingsGroup>) {

    companion object {
        fun buildViewData(body : CategoryBreakdownBody?, prefs: FantasySharedPref) : StandingsCategoriesViewData {
            // A null body, breakdown, group list or category list gives an empty list, and missing
            // labels or abbreviations become empty strings.
            return StandingsCategoriesViewData(
                body?.category_breakdown?.groups?.map { std_group ->
                        StandingsGroup(std_group?.display_label ?: "", std_group?.categories?.map { category ->
                            StandingsCategory(category?.abbr ?: "", buildDataTable(category?.structured_table_data, prefs))
                        } ?: listOf(), groupName = std_group?.group)
                    } ?: listOf()
            )
        }
    }
}
