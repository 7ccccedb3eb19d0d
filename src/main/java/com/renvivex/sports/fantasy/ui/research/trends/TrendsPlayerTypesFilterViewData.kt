/*
 * Builds the player-type filter for the trends screen. buildViewData takes the caller's selected
 * index as given and pairs it with the options from buildPlayerTypes. Those options are empty for
 * a null team or a dummy league, and otherwise there is one per PlayerTypes entry, in enum order.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class TrendsPlayerTypesFilterViewData(
    val playerTypes: List<FilterItem>,
    val selectedPlayerTypeIndex: Int
) {

    companion object {
        const val PLAYER_TYPE_KEY = "player-type"

        fun buildViewData(
            context: Context,
            fantasyTeam: FantasyTeam?,
            selectedIndex: Int
        ): TrendsPlayerTypesFilterViewData {
            val playerTypes = buildPlayerTypes(context, fantasyTeam)
            return TrendsPlayerTypesFilterViewData(playerTypes, selectedIndex)
        }

        private fun buildPlayerTypes(
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<FilterItem> {
            return when {
                // Here a dummy league gets no options, the reverse of the baseball scoring filter,
                // where only the dummy league gets them.
                fantasyTeam.isNullOrDummyLeague() -> {
                    emptyList()
                }
                else -> {
                    PlayerTypes.values().map {
                        FilterItem(
                            context.getString(it.labelResource),
                            keys = it.queryValue?.let { queryValue -> mapOf(PLAYER_TYPE_KEY to queryValue) }.orEmpty()
                        )
                    }
                }
            }
        }
    }
}
