/*
 * Declares a closed event type whose only case carries a team to select and refresh.
 */
package com.renvivex.sports.fantasy.ui

import com.renvivex.sports.fantasy.data.team.FantasyTeam

sealed class MainViewModelEvent {
    data class SelectTeamAndForceRefresh(val fantasyTeam: FantasyTeam) : MainViewModelEvent()
}
