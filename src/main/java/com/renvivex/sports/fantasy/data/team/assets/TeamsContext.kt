/*
 * Keeps team details keyed by team id. addTeam skips a null entry and overwrites an earlier one
 * for the same id, and getTeam gives null for an unknown id.
 */
package com.renvivex.sports.fantasy.data.team.assets

class TeamsContext {
    private var teams_map = mutableMapOf<String, Team>()

    fun addTeam(teamId: String, teamInfo: Team?) {
        if (teamInfo == null) return
        teams_map[teamId] = teamInfo
    }

    fun getTeam(teamId: String) = teams_map[teamId]


    class Team {
        var logo: String? = null
        var abbr: String? = null
        var long_abbr: String? = null
        var short_name: String? = null
        var lineup_status: String? = null
        var division: String? = null
        var name: String? = null
    }
}
