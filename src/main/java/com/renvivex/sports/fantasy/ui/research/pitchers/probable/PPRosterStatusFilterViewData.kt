/*
 * Builds the roster status filter options for a fantasy team together with the chosen index, which
 * is kept as given without a range check.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class PPRosterStatusFilterViewData(
    val rosterStatuses: List<FilterItem>,
    val selectedRosterStatusIndex: Int
) {
    companion object {
        const val FILTER_VALUE = "filter_value"

        fun buildViewData(
            context: Context,
            fantasyTeam: FantasyTeam?,
            selectedRosterStatusIndex: Int
        ) = PPRosterStatusFilterViewData(
            rosterStatuses = buildRosterStatuses(context, fantasyTeam),
            selectedRosterStatusIndex = selectedRosterStatusIndex
        )

        private fun buildRosterStatuses(
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<FilterItem> {
            // Options exist only when isDummyLeague is false: index 0 is all players with key
            // value "0", and index 1 is free agents with "1". A dummy league or a null team gives
            // an empty list, so any selected index then points past the end.
            return when (fantasyTeam?.isDummyLeague) {
                false -> {
                    listOf(
                        FilterItem(
                            context.getString(R.string.all_players),
                            keys = mapOf(FILTER_VALUE to "0")
                        ),
                        FilterItem(
                            context.getString(R.string.free_agents),
                            keys = mapOf(FILTER_VALUE to "1")
                        )
                    )
                }

                else -> emptyList()
            }
        }
    }
}
