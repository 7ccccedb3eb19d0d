/*
 * Stores one record per team id, holding a nullable list of upcoming game strings; null records
 * are skipped and a repeated id overwrites.
 */
package com.renvivex.sports.fantasy.data.team.assets

class ProTeamsContext {

    class Team {
        var upcoming_games: List<String>? = null
    }

    private var teams_map = mutableMapOf<String, Team?>()

    fun addTeam(teamId: String, teamInfo: Team?) {
        if (teamInfo != null) {
            teams_map.put(teamId, teamInfo)
        }
    }

    fun getTeam(teamId: String): Team? {
        return teams_map[teamId]
    }
}
