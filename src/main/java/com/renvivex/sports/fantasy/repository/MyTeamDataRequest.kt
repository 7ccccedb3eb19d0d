/*
 * Groups three required sub-requests with an optional stats request that defaults to null.
 */
package com.renvivex.sports.fantasy.repository

data class MyTeamDataRequest(val teams: LeagueTeamsRequest, val timeFrames: StatsTimeFramesRequest, val rosters: LeagueRostersRequest, val stats: MyTeamPlayerStatsRequest? = null)
