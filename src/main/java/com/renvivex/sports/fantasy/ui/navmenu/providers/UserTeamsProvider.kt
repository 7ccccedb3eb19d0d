/*
 * Exposes the user's fantasy teams, entries nullable, and a refresh call.
 */
package com.renvivex.sports.fantasy.ui.navmenu.providers

import com.renvivex.sports.fantasy.data.team.FantasyTeam

interface UserTeamsProvider {
    val userTeams: List<FantasyTeam?>
    fun refreshUserTeams()
}
