/*
 * Pairs an optional total with a team odds list that defaults empty.
 */
package com.renvivex.sports.fantasy.data.profile

data class GameMatchupOdds(val total: TotalOdds? = null,
                           val team_odds: List<TeamOdds> = emptyList())
