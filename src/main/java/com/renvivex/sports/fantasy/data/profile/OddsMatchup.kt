/*
 * Holds home and away sides and a scheduled time, all nullable.
 */
package com.renvivex.sports.fantasy.data.profile

data class OddsMatchup(val home_team: OddsMatchupTeam? = null,
                       val away_team: OddsMatchupTeam? = null,
                       val scheduled_time: String? = null)
