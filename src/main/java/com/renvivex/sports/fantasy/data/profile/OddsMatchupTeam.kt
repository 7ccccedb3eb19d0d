/*
 * Describes one matchup side by name, team abbreviation, stats and player id, each defaulting to
 * null.
 */
package com.renvivex.sports.fantasy.data.profile

data class OddsMatchupTeam(val firstname: String? = null,
                           val lastname: String? = null,
                           val team_abbr: String? = null,
                           val stats: OddsStats? = null,
                           val player_id: String? = null)
