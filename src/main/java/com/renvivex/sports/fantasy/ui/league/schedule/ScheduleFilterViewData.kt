/*
 * Turns a league teams response into team filter entries, each labelled with the team name and
 * keyed by its id, and selects the user's fantasy team.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class ScheduleFilterViewData(
    val filters: List<FilterItem>,
    val selectedFilterIndex: Int
) {
    companion object {
        const val FILTER_TEAM_ID_KEY = "team_id"

        fun buildViewData(teamsResponse: LeagueTeamsBody?, fantasyTeam: FantasyTeam?) =
            ScheduleFilterViewData(teamsResponse?.teams?.map {
                FilterItem(
                    label = it.name ?: "",
                    keys = mapOf(FILTER_TEAM_ID_KEY to it.id.orEmpty())
                )
            }.orEmpty(), teamsResponse?.teams?.indexOfFirst {
                // A null response or an id that is not found yields 0; for example, with teams A,
                // B and C and the user's team B, the index is 1.
                it.id == fantasyTeam?.teamId
            }?.takeIf { it != -1 } ?: 0)
    }
}
