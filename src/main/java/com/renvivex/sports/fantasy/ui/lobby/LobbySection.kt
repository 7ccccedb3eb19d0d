/*
 * Lists every kind of row the lobby can show, each carrying only the data that row needs. Because
 * the class is sealed, a when over LobbySection can cover every case without an else branch.
 */
package com.renvivex.sports.fantasy.ui.lobby

import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.scores.MyScores

sealed class LobbySection {
    data class MyTeamsSection(val fantasyTeams: List<FantasyTeam>, val products: List<SportsSeasonBody.Product>) : LobbySection()
    /**
     * H2HMatchup, RankedMatchup and EmptyMatchup hold the same LeagueScore type, so the chosen
     * subclass, not its field, tells the rows apart.
     */
    data class H2HMatchup(val score: MyScores.LeagueScore) : LobbySection()
    data class RankedMatchup(val score: MyScores.LeagueScore) : LobbySection()
    data class EmptyMatchup(val score: MyScores.LeagueScore) : LobbySection()
    object MyMatchupHeader : LobbySection()
    data class CreateLeagueSection(val products: List<SportsSeasonBody.Product>, val isUserLoggedIn: Boolean) : LobbySection()
    data class MoreAppsAndGamesSection(val moreAppsAndGames: DynamicMenu) : LobbySection()
    /**
     * These rows carry no data, so one shared instance of each serves every place it appears.
     */
    data object MoreSportsSection : LobbySection()
    data object DividerLine : LobbySection()
    data object DividerSpacer : LobbySection()
}
