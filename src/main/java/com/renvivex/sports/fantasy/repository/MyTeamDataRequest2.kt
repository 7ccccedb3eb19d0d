/*
 * Only rosters is required; teams, time frames, stats and league periods default to null.
 */
package com.renvivex.sports.fantasy.repository

data class MyTeamDataRequest2(val rosters: LeagueRostersRequest, val teams: LeagueTeamsRequest? = null, val timeFrames: StatsTimeFramesRequest? = null, val stats: MyTeamPlayerStatsRequest? = null, val leaguePeriods: LeaguePeriodsRequest? = null)
