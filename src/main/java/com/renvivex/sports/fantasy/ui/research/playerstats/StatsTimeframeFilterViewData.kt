/*
 * Turns a player-stats timeframe filter response into dropdown view data. Each returned filter
 * group becomes a titled section whose items carry the non-null timeframe, period and stats-type
 * values under fixed keys. The menu width is picked from the season status and from whether the
 * team is football. The selected section and item indices are passed through as given, with no
 * check against the built lists.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.research.PlayerStatsTimeframeFiltersBody
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class StatsTimeframeFilterViewData(
    val timeframes: List<FilterSection>,
    val menuWidth: DropdownFilterMenuWidth,
    val selectedSectionIndex: Int,
    val selectedItemIndex: Int
) {
    companion object {
        const val PLAYER_STATS_TIMEFRAME_KEY = "timeframe"
        const val PLAYER_STATS_PERIOD_KEY = "period"
        const val PLAYER_STATS_TYPE_KEY = "type"

        fun buildViewData(
            timeframeBody: PlayerStatsTimeframeFiltersBody?,
            fantasyTeam: FantasyTeam?,
            selectedSectionIndex: Int,
            selectedItemIndex: Int,
        ): StatsTimeframeFilterViewData {
            // A null body, stats_filters or filters list yields no sections, while a group with a
            // null title, or a timeframe with a null display_label, makes the build throw
            // NullPointerException.
            val timeframes = timeframeBody?.stats_filters?.filters?.map { filters ->
                FilterSection(
                    title = filters.title!!,
                    items = mutableListOf<FilterItem>().apply {
                        filters.timeframes?.forEach { timeframes ->
                            add(
                                FilterItem(
                                    label = timeframes.display_label!!,
                                    keys = mapOf(
                                        PLAYER_STATS_TIMEFRAME_KEY to timeframes.timeframe,
                                        PLAYER_STATS_PERIOD_KEY to timeframes.period,
                                        PLAYER_STATS_TYPE_KEY to timeframes.stats_type,
                                    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                                )
                            )
                        }
                    }
                )
            } ?: emptyList()

            val menuWidth = getMenuWidth(timeframeBody?.stats_filters?.settings?.season_status, fantasyTeam)

            return StatsTimeframeFilterViewData(
                timeframes = timeframes,
                menuWidth = menuWidth,
                selectedSectionIndex = selectedSectionIndex,
                selectedItemIndex = selectedItemIndex
            )
        }

        private fun getMenuWidth(seasonStatus: String?, fantasyTeam: FantasyTeam?): DropdownFilterMenuWidth {
            // A null status skips the lookup and lands in else, as does any result not among the
            // three listed statuses, giving MEDIUM.
            return when (seasonStatus?.let { SeasonStatus.fromValue(it) }) {
                SeasonStatus.PRE_SEASON -> {
                    DropdownFilterMenuWidth.MEDIUM
                }

                SeasonStatus.REGULAR -> {
                    // A null team counts as not football, so the regular season then gives LARGE.
                    if (fantasyTeam?.isFootball == true) {
                        DropdownFilterMenuWidth.MEDIUM
                    } else {
                        DropdownFilterMenuWidth.LARGE
                    }
                }

                SeasonStatus.POST_SEASON -> {
                    DropdownFilterMenuWidth.SMALL
                }

                else -> {
                    DropdownFilterMenuWidth.MEDIUM
                }
            }
        }
    }
}
