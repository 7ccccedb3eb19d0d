/*
 * Holds a team list defaulting to empty and a sport defaulting to null.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.team.FantasyTeam

data class MyTeamScoringRequest(val teams: List<FantasyTeam> = emptyList(), val sport: String? = null)
