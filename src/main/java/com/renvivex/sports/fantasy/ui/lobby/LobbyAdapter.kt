package com.renvivex.sports.fantasy.ui.lobby

import androidx.recyclerview.widget.DiffUtil

/**
 * Single-instance sections match by type alone, so a new list updates them in place.
 */
val lobbyDiffUtil = object : DiffUtil.ItemCallback<LobbySection>() {
    override fun areItemsTheSame(oldItem: LobbySection, newItem: LobbySection): Boolean {
        return when {
            oldItem is LobbySection.MyTeamsSection &&
                newItem is LobbySection.MyTeamsSection -> true

            oldItem is LobbySection.MyMatchupHeader &&
                newItem is LobbySection.MyMatchupHeader -> true

            oldItem is LobbySection.MoreSportsSection
                && newItem is LobbySection.MoreSportsSection-> true

            oldItem is LobbySection.CreateLeagueSection
                && newItem is LobbySection.CreateLeagueSection-> true

            oldItem is LobbySection.MoreAppsAndGamesSection
                && newItem is LobbySection.MoreAppsAndGamesSection-> true

            // Matchups are identified by their team's spoeKey; two entries with null teams count
            // as the same item.
            oldItem is LobbySection.H2HMatchup
                && newItem is LobbySection.H2HMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            oldItem is LobbySection.RankedMatchup
                && newItem is LobbySection.RankedMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            oldItem is LobbySection.EmptyMatchup
                && newItem is LobbySection.EmptyMatchup -> {
                oldItem.score.fantasyTeam?.spoeKey == newItem.score.fantasyTeam?.spoeKey
            }

            else -> newItem == oldItem
        }
    }

    // MyTeamsSection compares position by position. Reordered teams count as changed, while
    // changes beyond sport and leagueId trigger no rebind.
    override fun areContentsTheSame(oldItem: LobbySection, newItem: LobbySection): Boolean {
        return when {
            oldItem is LobbySection.MyTeamsSection &&
                newItem is LobbySection.MyTeamsSection -> {
                // Checking unique the league teams by leagueId and sportId
                oldItem.fantasyTeams.size == newItem.fantasyTeams.size
                    && List(oldItem.fantasyTeams.size) { index ->
                    val oldTeam = oldItem.fantasyTeams[index]
                    val newTeam = newItem.fantasyTeams[index]

                    oldTeam.sport == newTeam.sport
                        && oldTeam.leagueId == newTeam.leagueId

                }.all { it }
            }

            else -> newItem == oldItem

        }
    }
}
