/*
 * Gathers the lobby's inputs in one immutable value: scores, season body and the apps menu may be
 * null, while the team list is never null but may be empty.
 */
package com.renvivex.sports.fantasy.ui.lobby

import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.scores.MyScores

data class LobbyUiModel(
    val isUserLoggedIn: Boolean,
    val fantasyTeams: List<FantasyTeam>,
    val myScores: MyScores?,
    val sportsSeasonBody: SportsSeasonBody?,
    val moreAppsAndGames: DynamicMenu?
)
