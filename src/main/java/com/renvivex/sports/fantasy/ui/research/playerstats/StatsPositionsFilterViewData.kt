/*
 * Builds the position dropdown. A sport-specific default option comes first, followed by every
 * position from the league response, each keyed by its own name under "filter_value". Basketball
 * gets a medium menu width and every other sport a small one. A null response or null position
 * list leaves only the default option, and an unknown sport with no positions gives an empty list.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class StatsPositionsFilterViewData(
        val positions: List<FilterItem>,
        val selectedIndex: Int,
        val menuWidth: DropdownFilterMenuWidth
) {
    companion object {
        @VisibleForTesting const val FILTER_VALUE = "filter_value"
        @VisibleForTesting const val FOOTBALL_DEFAULT_PARAM_VALUE = "offense"
        @VisibleForTesting const val BASEBALL_DEFAULT_PARAM_VALUE = "batters"

        fun buildViewData(leaguePositionsResponse: LeaguePositionsBody?, fantasyTeam: FantasyTeam?, context: Context, selectedIndex: Int): StatsPositionsFilterViewData {
            val menuWidth = if (fantasyTeam?.isBasketball == true) DropdownFilterMenuWidth.MEDIUM else DropdownFilterMenuWidth.SMALL

            val positions = mutableListOf<FilterItem>()
            // Putting the default at index 0 means the starting selectedIndex of 0 picks it
            // whenever the sport has one.
            buildDefaultPositionFilter(fantasyTeam, context)?.let { positions.add(it) }

            val positionsResponsePositions = leaguePositionsResponse?.positions?.map { position ->
                FilterItem(position, keys = mapOf(FILTER_VALUE to position))
            } ?: emptyList()
            positions.addAll(positionsResponsePositions)

            return StatsPositionsFilterViewData(positions, selectedIndex, menuWidth)
        }

        /**
         * Baseball and football defaults send a filter value. The hockey and basketball defaults
         * have no keys, so a lookup of filter_value on them yields null. Any other sport gets no
         * default, so league positions start at index 0.
         */
        private fun buildDefaultPositionFilter(fantasyTeam: FantasyTeam?, context: Context): FilterItem? {
            // Sport-specific default option, shown before the league's positions
            return when(fantasyTeam?.sport) {
                "baseball" -> FilterItem(context.getString(R.string.research_batters), keys = mapOf(FILTER_VALUE to BASEBALL_DEFAULT_PARAM_VALUE))
                "football" -> FilterItem(context.getString(R.string.research_all_offense), keys = mapOf(FILTER_VALUE to FOOTBALL_DEFAULT_PARAM_VALUE))
                "hockey" -> FilterItem(context.getString(R.string.research_skaters), keys = emptyMap())
                "basketball" -> FilterItem(context.getString(R.string.research_all_positions), keys = emptyMap())
                else -> null
            }
        }
    }
}
