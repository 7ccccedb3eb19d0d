/*
 * Holds the roster team rows and the selected position, built from a RosterTeamsBody and the
 * user's FantasyTeam. buildViewData maps each team to a RosterViewItem.RosterTeam, filling missing
 * text with empty strings or zero defaults, then picks the selected index.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class RosterTeamsViewData(
    val teams: List<RosterViewItem.RosterTeam>,
    val selectedTeamIndex: Int
) {

    /**
     * Null when the index falls outside the list, as with an empty list.
     */
    val selectedTeamId: String?
        get() = teams.getOrNull(selectedTeamIndex)?.teamId

    companion object {

        fun buildViewData(
            body: RosterTeamsBody?,
            fantasyTeam: FantasyTeam?,
            selectedItemIndex: Int?,
            context: Context
        ): RosterTeamsViewData {
            val teams = body?.teams.orEmpty()
            val newTeams = teams.map { team ->
                RosterViewItem.RosterTeam(
                    teamId = team.id ?: "",
                    teamLogo = team.logo ?: "",
                    teamName = team.name ?: "",
                    owners = FantasyDataUtils.formatManagers(
                        context,
                        team.owners,
                        team.is_vacant.parseBoolean()
                    ) ?: "",
                    sport = fantasyTeam?.sport ?: "",
                    record = if (fantasyTeam?.isRankedOrRoto == true) {
                        // Ranked or roto leagues show the rank, all others the record; a null
                        // isRankedOrRoto counts as not ranked.
                        team.standings.rank ?: "0 of 0"
                    } else {
                        team.standings.record ?: "0-0-0"
                    }
                )
            }

            // Falls back to the first team when no index is given and the user's team isn't found
            val newSelectedItemIndex = (selectedItemIndex ?: newTeams.indexOfFirst { it.teamId == fantasyTeam?.teamId })
                .takeIf { it != -1 } ?: 0

            // With no index given and the user's team third in the list, indexOfFirst gives 2. An
            // explicit -1 also becomes 0, but any other given index is kept even if past the end.
            return RosterTeamsViewData(
                teams = newTeams,
                selectedTeamIndex = newSelectedItemIndex
            )
        }
    }
}
