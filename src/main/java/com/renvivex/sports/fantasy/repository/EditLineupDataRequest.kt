package com.renvivex.sports.fantasy.repository

/**
 * class for requests for Edit Lineup Data
 */
data class EditLineupDataRequest(
    val leagueRostersRequest: LeagueRostersRequest,
    val leaguePeriodsRequest: LeaguePeriodsRequest
)
