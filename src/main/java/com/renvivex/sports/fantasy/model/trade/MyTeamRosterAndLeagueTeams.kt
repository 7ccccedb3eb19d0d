package com.renvivex.sports.fantasy.model.trade

import com.renvivex.sports.fantasy.data.league.rules.Rules
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody

/**
 * Teams for the league and drafted and added (to roster) assets for a team.
 */
class MyTeamRosterAndLeagueTeams {
    /**
     * All flags start false, so isValid stays false until both loads have set theirs.
     */
    var isLeagueTeamsValid = false
    var isTeamAssetsValid = false
    /**
     * This flag is not part of isValid; only the league teams and team assets flags are checked.
     */
    var isMyTeamRosterValid = false
    var teamAssetsBody: TeamAssetsBody? = null
    var leagueTeamsBody: LeagueTeamsBody? = null
    var leagueRules: Rules? = null
    var effectivePoint: String? = null

    /**
     * Are the results from both queries valid?
     *
     * @return True when valid, otherwise false.
     */
    val isValid: Boolean
        get() = isLeagueTeamsValid && isTeamAssetsValid
}
