/*
 * Keeps league settings as raw strings; the two methods turn the flag strings into Booleans via
 * FantasyDataUtils.parseBoolean on each call.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class LeagueInfo {
    fun leagueUsesFpts(): Boolean = FantasyDataUtils.parseBoolean(league_uses_fpts)

    fun hasWeeklyLineups(): Boolean = FantasyDataUtils.parseBoolean(weekly_lineups)

    var season_state: String? = null
    var league_uses_fpts: String? = null
    var weekly_lineups: String? = null
}
