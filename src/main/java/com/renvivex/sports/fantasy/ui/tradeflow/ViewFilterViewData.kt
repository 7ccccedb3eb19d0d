/*
 * Turns a roster-views response into dropdown filter sections and tracks the selected entry.
 * buildViewData maps each response section to a FilterSection whose items keep only the non-null
 * view, timeframe, stats type and stats period keys. It also picks a menu width from the season
 * status and the sport. The selected getters read those keys back from the item at the stored
 * section and item indices.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class ViewFilterViewData(
    val filterSections: List<FilterSection>,
    val menuWidth: DropdownFilterMenuWidth,
    val selectedSectionIndex: Int,
    val selectedItemIndex: Int
) {

    /**
     * Out-of-range indices, or an item lacking the key, give null rather than throwing, because
     * each step uses getOrNull or a map lookup.
     */
    val selectedView: String? get() = filterSections.getOrNull(selectedSectionIndex)?.items?.getOrNull(selectedItemIndex)?.keys?.get(FILTER_VIEW_KEY)
    val selectedTimeframe: String? get() = filterSections.getOrNull(selectedSectionIndex)?.items?.getOrNull(selectedItemIndex)?.keys?.get(FILTER_TIMEFRAME_KEY)
    val selectedStatsType: String? get() = filterSections.getOrNull(selectedSectionIndex)?.items?.getOrNull(selectedItemIndex)?.keys?.get(FILTER_STATS_TYPE_KEY)
    val selectedStatsPeriod: String? get() = filterSections.getOrNull(selectedSectionIndex)?.items?.getOrNull(selectedItemIndex)?.keys?.get(FILTER_STATS_PERIOD_KEY)
    companion object {
        const val FILTER_VIEW_KEY = "view"
        const val FILTER_TIMEFRAME_KEY = "timeframe"
        const val FILTER_STATS_TYPE_KEY = "stats_type"
        const val FILTER_STATS_PERIOD_KEY = "stats_period"
        const val PRE_SEASON_STATE = "pre"
        const val IN_SEASON_STATE = "reg"
        const val POST_SEASON_STATE = "pst"


        fun buildViewData(
            fantasyTeam: FantasyTeam?,
            data: RosterViewsBody?,
            selectedSectionIndex: Int,
            selectedItemIndex: Int
        ): ViewFilterViewData {

            // A null response, views or sections list yields an empty section list, and a section
            // whose views are null gets an empty item list.
            var viewFilterSections = data?.views?.sections?.map { section ->

                val filterItems = mutableListOf<FilterItem>()
                // Pairs with a null value are dropped, so a view that sets only view and timeframe
                // yields a two-entry keys map. A null label becomes an empty string.
                section.views?.forEach { view ->
                    filterItems.add(
                        FilterItem(
                        label = view.display_label ?: "",
                        keys = mapOf(
                            Pair(FILTER_VIEW_KEY, view.view),
                            Pair(FILTER_TIMEFRAME_KEY, view.timeframe),
                            Pair(FILTER_STATS_TYPE_KEY, view.stats_type),
                            Pair(FILTER_STATS_PERIOD_KEY, view.stats_period)
                        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                    ))
                }

                FilterSection(title = section.title ?: "", items = filterItems)
            } ?: emptyList()

            // A null team is treated as not football.
            val isFootball = fantasyTeam?.isFootball ?: false
            val seasonState = data?.views?.season_status
            var dropdownFilterMenuWidth = getViewsDropdownWidth(isFootball, seasonState)

            return ViewFilterViewData(
                viewFilterSections,
                menuWidth = dropdownFilterMenuWidth,
                selectedSectionIndex,
                selectedItemIndex
            )
        }

        private fun getViewsDropdownWidth(
            isFootball: Boolean,
            seasonState: String?
        ): DropdownFilterMenuWidth {
            // For example, "reg" gives MEDIUM for football and LARGE otherwise, and "pst" gives
            // SMALL. "pre", null or any other status gives MEDIUM.
            return when (seasonState) {
                PRE_SEASON_STATE -> DropdownFilterMenuWidth.MEDIUM
                IN_SEASON_STATE -> if (isFootball) DropdownFilterMenuWidth.MEDIUM else DropdownFilterMenuWidth.LARGE
                POST_SEASON_STATE -> DropdownFilterMenuWidth.SMALL
                else -> DropdownFilterMenuWidth.MEDIUM
            }
        }
    }
}
