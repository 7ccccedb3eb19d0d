/*
 * Builds the player-status dropdown as three fixed items in the order all players, free agents,
 * rostered. Each item carries its request value under "filter_value", which the view model reads
 * when an item is chosen. The selected index is passed through unchanged. The view model presets
 * index 1 to match free agents.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class StatsPlayerStatusFilterViewData(val playerStatuses: List<FilterItem>, val selectedIndex: Int, val isVisible: Boolean) {
    companion object {
        const val FILTER_VALUE = "filter_value"
        const val ALL_PLAYERS = "all"
        const val FREE_AGENTS = "free_agents"
        const val ROSTERED = "owned"

        fun buildViewData(context: Context, fantasyTeam: FantasyTeam?, selectedIndex: Int, freeAgentsOnly: Boolean): StatsPlayerStatusFilterViewData {
            val playerStatuses = listOf(
                    FilterItem(context.getString(R.string.all_players), keys = mapOf(FILTER_VALUE to ALL_PLAYERS)),
                    FilterItem(context.getString(R.string.free_agents), keys = mapOf(FILTER_VALUE to FREE_AGENTS)),
                    FilterItem(context.getString(R.string.rostered), keys = mapOf(FILTER_VALUE to ROSTERED))
            )

            // The dropdown is hidden for a null or dummy-league team and when only free agents are
            // shown, but its items are still built so the preset status is still sent.
            val isVisible = !fantasyTeam.isNullOrDummyLeague() && !freeAgentsOnly

            return StatsPlayerStatusFilterViewData(playerStatuses, selectedIndex, isVisible)
        }
    }
}
