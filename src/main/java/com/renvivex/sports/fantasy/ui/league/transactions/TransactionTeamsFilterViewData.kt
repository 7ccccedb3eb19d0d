package com.renvivex.sports.fantasy.ui.league.transactions

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

/**
 * View data for the Team Filters
 */
data class TransactionTeamsFilterViewData(
    val filters: List<FilterItem>,
    val selectedFilterIndex: Int
) {
    companion object {
        const val ALL_TEAMS = "All Teams"
        const val FILTER_TEAM_ID_KEY = "team_id"

        fun buildViewData(
            body: LeagueTeamsBody?
        ): TransactionTeamsFilterViewData {
            // The first entry is always "All Teams", with no team_id, and
            // selectedFilterIndex 0 selects it. For example, three teams give four filters.
            val filters = mutableListOf<FilterItem>().apply {
                add(
                    FilterItem(
                        label = ALL_TEAMS,
                        keys = emptyMap()
                    )
                )
                // A null body or null team list adds nothing, leaving only "All Teams"; a null
                // team name becomes an empty label.
                addAll(
                    body?.teams?.map {
                        FilterItem(
                            label = it.name.orEmpty(),
                            keys = mapOf(FILTER_TEAM_ID_KEY to it.id.orEmpty())
                        )
                    } ?: listOf()
                )
            }
            return TransactionTeamsFilterViewData(
                filters = filters,
                selectedFilterIndex = 0
            )
        }
    }
}
