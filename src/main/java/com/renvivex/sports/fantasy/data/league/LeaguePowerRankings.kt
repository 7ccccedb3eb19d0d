/*
 * Holds league content plus teams keyed by id, and exposes the content's Content directly.
 */
package com.renvivex.sports.fantasy.data.league

import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody

class LeaguePowerRankings (
    leagueContents: LeagueContentBody?,
    leagueTeams: LeagueTeamsBody?
) {

    var mLeagueContent: LeagueContentBody? = leagueContents
    var indexedTeams: MutableMap<String, Team> = mutableMapOf<String, Team>()

    init {
        // Teams with a null or empty id are dropped, so the !! cannot throw, and a duplicate id
        // keeps the later team.
        leagueTeams?.teams?.let { teams ->
            teams.filter { !it.id.isNullOrEmpty() }
                .associateByTo(indexedTeams) { it.id!!  }
        }
    }

    val content: Content?
        get() = mLeagueContent?.content
}
