/*
 * Holds one load of the my-team screen. The roster result is always present, while teams, time
 * frames and stats may be null; each is wrapped as data or error and stamped with a time.
 */
package com.renvivex.sports.fantasy.ui.myteam

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.repository.DataOrError

data class MyTeamData(
    val roster: DataOrError<RosterBody>,
    val teams: DataOrError<LeagueTeamsBody>? = null,
    val timeFrames: DataOrError<StatsTimeFramesBody>? = null,
    val stats: DataOrError<StatsBody>? = null,
    val timeStamp: Long
)
