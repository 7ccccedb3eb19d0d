/*
 * Pairs a FantasyTeam with a display size string, and either may be null.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.team.FantasyTeam

data class AppHomeRequest(
    val team: FantasyTeam?,
    val displaySize: String?
)
